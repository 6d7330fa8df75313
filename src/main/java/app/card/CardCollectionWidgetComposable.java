/*
 * Adapts CardCollectionWidget to a function that takes a modifier, a Composer and change flags,
 * and supplies the router, tracker, route, parameters and screen state captured at construction.
 * It works out whether the modifier changed. It then calls the widget, unless nothing changed and
 * the composer allows skipping, in which case it skips the group.
 */
package app.card;

import androidx.compose.runtime.Composer;

import app.list.ui.ListScreenState;

import collect.Intrinsics;

import com.allevan.interfacekit.navigation.route.RouteNavigator;
import com.allevan.interfacekit.widgets.initializer.CardCollectionWidgetParameters;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import metrics.MetricsListener;

import androidx.compose.ui.Modifier;

public final class CardCollectionWidgetComposable implements Function3 {
    public final RouteNavigator router;
    public final MetricsListener widgetLink;
    public final String routeLink;
    public final CardCollectionWidgetParameters parameters;
    public final ListScreenState analytics;

    public CardCollectionWidgetComposable(RouteNavigator router, MetricsListener widgetLink, String routeLink, CardCollectionWidgetParameters parameters, ListScreenState analytics) {
        this.router = router;
        this.widgetLink = widgetLink;
        this.routeLink = routeLink;
        this.parameters = parameters;
        this.analytics = analytics;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        int flags = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter((Modifier) modifier, "modifier");
        // When the caller set neither bit of mask 6, the composer is asked, and the flags gain 4
        // if the modifier changed or 2 if it did not.
        if ((flags & 6) == 0) {
            flags |= ((Composer) composer).changed((Modifier) modifier) ? 4 : 2;
        }
        // For example, flags of 2 give 2 & 19 = 2, which is not 18, so the widget runs even while
        // skipping is allowed.
        if ((flags & 19) != 18 || !((Composer) composer).getSkipping()) {
            CardCollectionWidgetKt.CardCollectionWidget(
                    this.router, this.widgetLink,
                    this.routeLink,
                    this.parameters, this.analytics, (Modifier) modifier,
                    (Composer) composer, flags << 15 & 0x70000);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
