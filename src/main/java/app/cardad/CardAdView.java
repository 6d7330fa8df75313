/*
 * Widget view that shows a card ad in a ComposeView and reports analytics for it. The constructor
 * inflates the compose binding and sets up two lazies, one for the MetricsListener and one for the
 * ViewBuilder, each resolved from the ServiceLocator container on first use. bind installs
 * CardAdHost as the compose content and then tracks an ad_impression event, so every bind call
 * records an impression. getEventName and addExtraParams supply the item name and item id from the
 * parameters' analytics. The static accessors let CardAdHost and CardAdTapAction reach the private
 * lazy getters.
 */
package app.cardad;

import app.analytics.EventName;
import app.analytics.EventParameter;
import app.analytics.EventParameters;
import app.analytics.widget.WidgetEventAnalytics;
import app.navigation.RouteAwareView;
import app.ui.binding.ComposeBinding;

import app.widgets.image.MetricsServiceProvider;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.compose.ui.platform.ComposeView;

import collect.Intrinsics;

import com.google.android.gms.internal.measurement.j0_2;
import com.allevan.interfacekit.widgets.initializer.CardAdWidgetLayoutParameters;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import conditions.ConditionParameter;

import app.di.locator.ServiceLocator;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import androidx.fragment.app.Fragment;

import metrics.MetricsListener;

import themeui.ViewBuilder;

public final class CardAdView extends RouteAwareView {

    public final String category;
    public final ComposeBinding binding;
    public final int verticalMargin;
    public final Lazy metricsLazy;
    public final Lazy viewBuilderLazy;

    @Override
    public ComposeBinding getBinding() {
        return this.binding;
    }

    public CardAdView(Context context) {
        super(context, null, 0);
        this.category = "card_ad_widget";
        this.binding = ComposeBinding.inflate(LayoutInflater.from(context), this);

        // Vertical margin dimension resource
        this.verticalMargin = getResources().getDimensionPixelSize(2131099729);

        // Nothing is resolved here; the metrics service is looked up the first time
        // getMetricsService reads the lazy.
        this.metricsLazy = j0_2.C(new MetricsServiceProvider(ServiceLocator.container(), Unit.INSTANCE, new Object[0], 1));

        // Kind 0 makes ServiceResolver resolve a ViewBuilder, with an empty argument array.
        this.viewBuilderLazy = j0_2.C(new ServiceResolver(ServiceLocator.container(), Unit.INSTANCE, new Object[0], 0));
    }

    /**
     * Static bridges to the private getters, used by CardAdTapAction and CardAdHost; the first
     * call to each triggers its resolution.
     */
    public static final MetricsListener metricsServiceOf(CardAdView cardAdView) {
        return cardAdView.getMetricsService();
    }

    public static final ViewBuilder viewBuilderOf(CardAdView cardAdView) {
        return cardAdView.getViewBuilder();
    }

    private final MetricsListener getMetricsService() {
        return (MetricsListener) this.metricsLazy.getValue();
    }

    private final ViewBuilder getViewBuilder() {
        return (ViewBuilder) this.viewBuilderLazy.getValue();
    }

    @Override
    public final void bind(ConditionParameter params, String screenName, Fragment origin, List list) {
        // The cast throws ClassCastException for any other ConditionParameter type.
        CardAdWidgetLayoutParameters parameters = (CardAdWidgetLayoutParameters) params;
        Intrinsics.checkNotNullParameter(parameters, "params");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(origin, "origin");
        ComposeView composeView = this.getBinding().compose;
        // Each bind replaces the earlier compose content with a new host built from these values.
        composeView.setContent((kotlin.jvm.functions.Function2) new ComposableLambdaImpl(-2108578649, true, new CardAdHost(origin, parameters, screenName, this)));

        MetricsListener service = this.getMetricsService();
        Intrinsics.checkNotNullParameter(EventName.Companion, "<this>");
        EventName affect = new EventName("ad_impression");

        LinkedHashMap createTrackingMap = this.createTrackingMap(parameters, screenName);

        service.track(new WidgetEventAnalytics(affect, createTrackingMap));
    }

    @Override
    public final String getEventName(ConditionParameter params) {
        CardAdWidgetLayoutParameters parameters = (CardAdWidgetLayoutParameters) params;
        Intrinsics.checkNotNullParameter(parameters, "params");
        return parameters.analytics.itemName;
    }

    @Override
    public final void addExtraParams(LinkedHashMap map, ConditionParameter params) {
        CardAdWidgetLayoutParameters parameters = (CardAdWidgetLayoutParameters) params;
        Intrinsics.checkNotNullParameter(parameters, "params");
        // The item id is stored under the data parameter key, and any earlier entry with that key
        // is overwritten.
        map.put(EventParameters.data(EventParameter.Companion), parameters.analytics.itemId);
    }

    @Override
    public int getVerticalMargin() {
        return this.verticalMargin;
    }

    @Override
    public String getWidgetCategory() {
        return this.category;
    }

}
