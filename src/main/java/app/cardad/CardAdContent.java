/*
 * Composable body of the card ad. It draws an ImageCard from the layout parameters with the card
 * palette's background and content colors, and adds a tap action only when the parameters carry a
 * link. The tap action is a CardAdTapAction kept in the composer's remembered slot and rebuilt
 * only when the view, parameters, screen name, link or origin changes, so recompositions reuse the
 * same object. CardAdHost creates this lambda with the same four values it holds.
 */
package app.cardad;

import androidx.compose.runtime.Composer;

import unnamed.ImageCardKt;

import com.allevan.interfacekit.color.Colors;
import com.allevan.interfacekit.widgets.initializer.CardAdWidgetLayoutParameters;

import kotlin.jvm.functions.Function0;
import functions.Function2;

import kotlin.Unit;

import androidx.fragment.app.Fragment;

import androidx.compose.ui.Modifier;

public final class CardAdContent implements Function2 {

    public final CardAdWidgetLayoutParameters parameters;
    public final CardAdView view;
    public final String screenName;
    public final Fragment origin;

    public CardAdContent(Fragment origin, CardAdWidgetLayoutParameters parameters, String screenName, CardAdView view) {
        this.parameters = parameters;
        this.view = view;
        this.screenName = screenName;
        this.origin = origin;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o2).intValue();
        // The body is skipped only when the low two bits of the flags equal 2 and the composer
        // reports skipping. For example, flags of 2 with skipping on skip the body, while flags of
        // 3 or 0 always redraw it.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipCurrentGroup();
        } else {
            String title = this.parameters.image;
            Colors.Palette cardColors = Colors.palette;
            long background = cardColors.card.background(composer);
            long contentColor = cardColors.card.content(composer);

            composer.startReplaceableGroup(1302335770);

            Function0 after;

            String link = this.parameters.link;
            // With no link, the inner group is never started, the action stays null and the card
            // gets no click handler. The outer group still opens and closes on both paths, so the
            // group structure stays balanced.
            if (link == null) {
                after = null;
            } else {
                composer.startReplaceableGroup(727814053);
                // Reuse the remembered tap action unless one of its inputs changed
                boolean changed = composer.changedInstance(this.view)
                        | composer.changedInstance(this.parameters)
                        | composer.changed(this.screenName)
                        | composer.changed(link)
                        | composer.changedInstance(this.origin);
                Object remembered = composer.rememberedValue();
                // The Empty sentinel means nothing has been remembered in this slot yet, as on the
                // first composition.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new CardAdTapAction(this.view,
                            this.parameters,
                            this.screenName,
                            link,
                            this.origin);

                    composer.updateRememberedValue(remembered);
                }
                after = (Function0) remembered;
                composer.endReplaceableGroup();
            }
            composer.endReplaceableGroup();

            // The card receives the parameters' image string, the accessibility label, the two
            // palette colors and the tap action, which may be null.
            ImageCardKt.ImageCard(title,
                    null,
                    this.parameters.accessibilityLabel,
                    true,
                    true,
                    background,
                    contentColor,
                    after,
                    Modifier.Companion,
                    composer,
                    100690992);
        }
        return Unit.INSTANCE;
    }

}
