/*
 * Composable body for an image widget. It reads the light and dark images, the accessibility label
 * and an optional tap route from the parameters. It takes its colours from the image-widget
 * palette and hands everything to `ImageCard` with the outlined and elevated flags false. The tap
 * action is remembered per input set, and no impression is tracked here.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

import Tc.m_2;

import com.allevan.interfacekit.color.LightColorPalette;
import com.allevan.interfacekit.navigation.route.Navigator;
import com.allevan.interfacekit.navigation.route.Route;
import com.allevan.interfacekit.widgets.initializer.ImageWidgetParameters;

import metrics.MetricsListener;

import app.list.ui.ListScreenState;

public final class ImageWidgetContent implements Function3 {
    public final ImageWidgetParameters parameters;
    public final MetricsListener tracker;
    public final String placement;
    public final Navigator navigator;
    public final ListScreenState destination;

    public ImageWidgetContent(ImageWidgetParameters parameters, MetricsListener tracker, String placement, Navigator navigator, ListScreenState destination) {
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
        // When the caller left mask 6 clear, the composer compares the modifier and records 4 if
        // it changed, or 2 if not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(modifier) ? 4 : 2;
        }
        // Skipping needs modifier bits reading unchanged, bit 16 set, bit 1 clear and a composer
        // that allows skipping.
        if ((changed & 0x13) != 18 || !composer.getSkipping()) {
            ImageWidgetParameters parameters = this.parameters;
            ImageWidgetParameters.Image layout = parameters.image;
            String imageLight = layout.light;
            long backgroundColor = LightColorPalette.imageWidget.scheme.background(composer);
            long foregroundColor = LightColorPalette.imageWidget.scheme.foreground(composer);
            composer.startReplaceableGroup(-1619290544);
            Route route = parameters.onTap;
            Function0 actionKt;
            // A null route leaves the action null, so `ImageCard` does not make the card
            // clickable.
            if (route == null) {
                actionKt = null;
            } else {
                composer.startReplaceableGroup(418717163);
                MetricsListener tracker = this.tracker;
                // Any change among the six captured inputs rebuilds the action. The
                // non-short-circuit `|` makes every comparison run.
                boolean isTrackerChanged = (composer.changedInstance(tracker) | composer.changedInstance(parameters)) | composer.changed(this.placement) | composer.changedInstance(this.navigator) | composer.changed(route) | composer.changedInstance(this.destination);
                Object nextSlot = composer.rememberedValue();
                if (isTrackerChanged || nextSlot == Composer.Companion.getEmpty()) {
                    ImageTapAction imageTapAction = new ImageTapAction(tracker, parameters, placement, navigator, route, destination);
                    composer.updateRememberedValue(imageTapAction);
                    nextSlot = imageTapAction;
                }
                actionKt = (Function0) nextSlot;
                composer.endReplaceableGroup();
            }
            composer.endReplaceableGroup();
            // 0x6c00 sets both bits only for the fixed outlined and elevated arguments. The dark
            // image varies, so `ImageCard` still compares it.
            ImageCardKt.ImageCard(imageLight, layout.dark, parameters.accessibilityLabel, false, false, backgroundColor, foregroundColor, actionKt, modifier, composer, changed << 24 & 0xe000000 | 0x6c00);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
