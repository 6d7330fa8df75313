/*
 * Composable body for a card ad. It takes a modifier, a composer and changed flags, and reads the
 * card-ad background and foreground colours from the palette. It passes these to `ImageCard` with
 * the ad image and label. A tap action is remembered only when the ad has a link. An impression
 * event is sent through the tracker, guarded by a remembered slot.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

import Tc.m_2;

import app.analytics.EventName;

import com.allevan.interfacekit.color.LightColorPalette;
import com.allevan.interfacekit.navigation.route.Navigator;
import com.allevan.interfacekit.widgets.initializer.CardAdWidgetLayoutParameters;

import metrics.MetricsListener;

import app.list.ui.ListScreenState;

import app.analytics.widget.WidgetEventAnalytics;
import app.analytics.widget.WidgetEventParamsKt;

public final class CardAdWidgetContent implements Function3 {
    public final CardAdWidgetLayoutParameters parameters;
    public final MetricsListener tracker;
    public final String placement;
    public final Navigator navigator;
    public final ListScreenState destination;

    public CardAdWidgetContent(CardAdWidgetLayoutParameters parameters, MetricsListener tracker, String placement, Navigator navigator, ListScreenState destination) {
        this.parameters = parameters;
        this.tracker = tracker;
        this.placement = placement;
        this.navigator = navigator;
        this.destination = destination;
    }

    @Override // Sc.q_2
    public final Object invoke(Object p0, Object p1, Object p2) {
        Modifier modifier = (Modifier) p0;
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        m_2.e(modifier, "modifier");
        // Bits 2 and 4 (mask 6) describe the modifier. When the caller left both clear, the
        // composer compares the modifier and sets 4 if it changed or 2 if not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(modifier) ? 4 : 2;
        }
        // Skipping needs the masked value 18: modifier bits reading 2 (unchanged), bit 16 set and
        // bit 1 clear, while the composer also reports it may skip.
        if ((changed & 0x13) != 18 || !composer.getSkipping()) {
            CardAdWidgetLayoutParameters cardAdWidgetLayoutParameters = this.parameters;

            long backgroundColor = LightColorPalette.cardAd.scheme.background(composer);
            long foregroundColor = LightColorPalette.cardAd.scheme.foreground(composer);
            composer.startReplaceableGroup(1175262519);
            String link = cardAdWidgetLayoutParameters.link;
            Function0 actionKt;
            // Without a link, no action is built and `ImageCard` receives null, which makes the
            // card non-clickable there.
            if (link == null) {
                actionKt = null;
            } else {
                composer.startReplaceableGroup(1384581330);
                MetricsListener tracker = this.tracker;
                // Any of the six inputs changing rebuilds the action, so it never keeps an old
                // tracker, navigator, link or destination. The non-short-circuit `|` runs every
                // `changed` call on each pass.
                boolean isTrackerChanged = (composer.changedInstance(tracker) | composer.changedInstance(cardAdWidgetLayoutParameters)) | composer.changed(this.placement) | composer.changedInstance(this.navigator) | composer.changed(link) | composer.changedInstance(this.destination);
                Object nextSlot = composer.rememberedValue();
                if (isTrackerChanged || nextSlot == Composer.Companion.getEmpty()) {
                    CardAdTapAction cardAdTapAction = new CardAdTapAction(tracker, cardAdWidgetLayoutParameters, placement, navigator, link, destination);
                    composer.updateRememberedValue(cardAdTapAction);
                    nextSlot = cardAdTapAction;
                }
                actionKt = (Function0) nextSlot;
                composer.endReplaceableGroup();
            }
            composer.endReplaceableGroup();

            String imageLight = cardAdWidgetLayoutParameters.image;
            String contentDescription = cardAdWidgetLayoutParameters.accessibilityLabel;
            boolean darkThemeOverride = true;
            boolean secondaryCardFlag = true;
            // The shift moves the modifier bits into `ImageCard`'s modifier slot; for example,
            // changed 4 becomes 67108864. Here 0x6c30 sets both bits of the dark-image, outlined
            // and elevated slots, so `ImageCard` does not compare those fixed arguments.
            ImageCardKt.ImageCard(imageLight, null, contentDescription, darkThemeOverride, secondaryCardFlag, backgroundColor, foregroundColor, actionKt, modifier, composer, changed << 24 & 0xe000000 | 0x6c30);

            // The impression is sent once per display, and again only when the parameters or
            // placement change.
            composer.startReplaceableGroup(-1436524001);
            boolean isImpressionChanged = composer.changedInstance(cardAdWidgetLayoutParameters) | composer.changed(this.placement);
            Object impressionSlot = composer.rememberedValue();
            // The slot also starts empty the first time this group is composed, which is what
            // sends the first impression.
            if (isImpressionChanged || impressionSlot == Composer.Companion.getEmpty()) {
                composer.updateRememberedValue(Unit.INSTANCE);
                m_2.e(EventName.Companion, "<this>");
                this.tracker.track(new WidgetEventAnalytics(new EventName("ad_impression"), WidgetEventParamsKt.widgetParams("card_ad_widget", cardAdWidgetLayoutParameters.analytics.itemName, placement, cardAdWidgetLayoutParameters.analytics.itemId)));
            }
            composer.endReplaceableGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
