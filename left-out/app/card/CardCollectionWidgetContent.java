/*
 * Captures the arguments of one CardCollectionWidget call so that the call can be made again later
 * as a two-argument function that receives a Composer. Each invoke passes the same router, link,
 * parameters, context and modifier, and derives only the change flags afresh.
 */
package app.card;

import app.data.Composer;
import app.data.RecomposeScopeImplKt;

import com.allevan.interfacekit.navigation.route.Router;
import com.allevan.interfacekit.widgets.initializer.CardCollectionWidgetParameters;

import functions.Function2;

import lang.Unit;

import metrics.MetricsListener;

import nav.Layout2;

import ui.Modifier;

public final class CardCollectionWidgetContent implements Function2 {
    public final Router router;
    public final MetricsListener widgetLink;
    public final String routeLink;
    public final CardCollectionWidgetParameters parameters;
    public final Layout2 context;
    public final Modifier modifier;
    public final int changed;

    public CardCollectionWidgetContent(Router router, MetricsListener widgetLink, String routeLink, CardCollectionWidgetParameters parameters, Layout2 context, Modifier modifier, int changed) {
        this.router = router;
        this.widgetLink = widgetLink;
        this.routeLink = routeLink;
        this.parameters = parameters;
        this.context = context;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object i) {
        // The captured flags get bit 1 set before updateChangedFlags derives the value passed on;
        // for example, a captured changed of 6 becomes 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CardCollectionWidgetKt.CardCollectionWidget(this.router, this.widgetLink, this.routeLink, this.parameters, this.context,
                this.modifier,

        (Composer) object, changedFlags);

        // Returns Unit, since the widget call produces no value of its own.
        return Unit.INSTANCE;
    }
}
