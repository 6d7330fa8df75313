/*
 * A composable content lambda: given the composer and its changed flags, it composes the card
 * collection widget with the view's route controller, its lazily resolved metrics listener, and
 * the captured screen name, params and origin.
 */
package app.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.Fragment;

import com.allevan.interfacekit.widgets.initializer.CardCollectionWidgetParameters;

/** Body of a card collection widget: the collection, its taps opening routes from the origin. */
public final class CardCollectionBody implements Function2 {
    public final CardCollectionView widget;
    public final String screenName;
    public final CardCollectionWidgetParameters params;
    public final Fragment origin;

    public CardCollectionBody(CardCollectionView widget, String screenName, CardCollectionWidgetParameters params, Fragment origin) {
        this.widget = widget;
        this.screenName = screenName;
        this.params = params;
        this.origin = origin;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the changed flags equal 2, the inputs are reported unchanged.
        // If the composer may also skip, the group's last output is kept instead of being composed
        // again.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CardCollectionWidgetKt.CardCollectionWidget(this.widget.getRouteController(), CardCollectionView.metricsOf(this.widget), this.screenName, this.params, this.origin, Modifier.Companion, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
