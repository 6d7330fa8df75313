/*
 * Image widget view that hosts a Compose surface. Construction inflates a compose binding, reads a
 * vertical margin dimension, and sets up metrics and view-builder services from the service
 * locator's container. bind installs a kind-0 CardCollectionContent, which builds the image card.
 * The static accessors let that content and OpenImageAction reach the private services.
 */
package app.widgets.image;

import kotlin.Unit;
import kotlin.Lazy;

import androidx.fragment.app.Fragment;

import app.navigation.RouteAwareView;

import app.ui.binding.ComposeBinding;

import metrics.MetricsListener;

import conditions.ConditionParameter;

import app.di.locator.ServiceLocator;

import themeui.ViewBuilder;

import android.content.Context;
import android.view.LayoutInflater;

import com.google.android.gms.internal.measurement.j0_2;
import com.allevan.interfacekit.widgets.initializer.ImageWidgetParameters;

import java.util.List;

public final class ImageWidgetView extends RouteAwareView {
    /**
     * The same literal is used as the widget name in OpenImageAction's tap event.
     */
    public final String category;
    public final ComposeBinding binding;
    public final Lazy metricsService;
    public final Lazy viewBuilder;
    public final int verticalMargin;

    @Override
    public ComposeBinding getBinding() {
        return this.binding;
    }

    @Override
    public int getVerticalMargin() {
        return this.verticalMargin;
    }

    @Override
    public String getWidgetCategory() {
        return this.category;
    }

    @Override
    public final String getEventName(ConditionParameter params) {
        Tc.m_2.e(params, "params");
        // Casts to ImageWidgetParameters, so another widget's parameters throw ClassCastException;
        // the event name is the parameters' analytics item name.
        return ((ImageWidgetParameters) params).analytics.getItemName();
    }

    public ImageWidgetView(Context context) {
        super(context, null, 0);
        this.category = "image_widget";
        this.binding = ComposeBinding.inflate(LayoutInflater.from(context), this);
        this.verticalMargin = getResources().getDimensionPixelSize(2131100492);
        // Both providers get kind 0, the locator's container and an empty argument array; being
        // kotlin.Lazy, each is resolved on first getValue.
        this.metricsService = j0_2.C(new MetricsServiceProvider(ServiceLocator.container(), Unit.INSTANCE, new Object[0], 0));
        this.viewBuilder = j0_2.C(new ViewBuilderProvider(ServiceLocator.container(), Unit.INSTANCE, new Object[0], 0));
    }

    /**
     * Static accessors expose the private lazy getters to other classes in this package, such as
     * OpenImageAction and CardCollectionContent.
     */
    public static final MetricsListener metricsOf(ImageWidgetView imageWidgetView) {
        return imageWidgetView.getMetricsService();
    }

    public static final ViewBuilder viewBuilderOf(ImageWidgetView imageWidgetView) {
        return imageWidgetView.getViewBuilder();
    }

    private final MetricsListener getMetricsService() {
        return (MetricsListener) this.metricsService.getValue();
    }

    private final ViewBuilder getViewBuilder() {
        return (ViewBuilder) this.viewBuilder.getValue();
    }

    @Override
    public final void bind(ConditionParameter params, String screenName, Fragment origin, List items) {
        Tc.m_2.e(params, "params");
        Tc.m_2.e(screenName, "screenName");
        Tc.m_2.e(origin, "origin");
        // Replaces any earlier compose content; the new content captures this view, origin,
        // parameters and screen name for drawing, analytics and navigation.
        getBinding().compose.setContent((kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(-7827903, true, new CardCollectionContent(this, origin, (ImageWidgetParameters) params, screenName)));
    }
}
