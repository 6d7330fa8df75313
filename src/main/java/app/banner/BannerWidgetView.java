/*
 * Route-aware view for the `banner_widget` category that hosts a Compose tree. `bind()` checks its
 * arguments and sets the content to `BannerWidgetContent`, which renders through the lazily
 * resolved `ViewBuilder`. Taps run `ButtonClickAction`, which navigates and then reports through
 * the lazily resolved `MetricsListener`. The static accessors let those classes reach the private
 * lazy getters, and `getEventName` returns null.
 */
package app.banner;

import kotlin.Unit;
import kotlin.Lazy;

import androidx.fragment.app.Fragment;

import app.widgets.image.MetricsServiceProvider;
import app.widgets.image.ViewBuilderProvider;

import android.content.Context;
import android.view.LayoutInflater;

import app.di.locator.ServiceLocator;
import app.navigation.RouteAwareView;
import conditions.ConditionParameter;
import app.ui.binding.ComposeBinding;

import com.google.android.gms.internal.measurement.j0_2;
import com.allevan.interfacekit.widgets.initializer.BannerWidgetParameters;

import java.util.List;

import metrics.MetricsListener;

import themeui.ViewBuilder;

public final class BannerWidgetView extends RouteAwareView {
    public static final int DEFAULT_INDEX = 0;
    public final String widgetCategory;
    public final ComposeBinding binding;
    public final int verticalMargin;
    public final Lazy metricsService$delegate;
    public final Lazy viewBuilder$delegate;

    public BannerWidgetView(Context context) {
        super(context, null, 0);
        this.widgetCategory = "banner_widget";
        // `inflate` is given this view as parent; its `compose` field receives the content in
        // `bind()`.
        this.binding = ComposeBinding.inflate(LayoutInflater.from(context), this);
        // The resource is read once at construction and served unchanged by `getVerticalMargin`.
        this.verticalMargin = getResources().getDimensionPixelSize(2131100489);
        // Both services are resolved lazily from the dependency container
        app.di.container.DefaultContainer container = ServiceLocator.getContainer();
        Object[] noParameters = new Object[0];
        Unit unit = Unit.INSTANCE;
        // The provider is stored as a `Lazy`, so the container lookup happens only on the first
        // `getValue`, not during construction.
        this.metricsService$delegate = j0_2.C(new MetricsServiceProvider(container, unit, noParameters, 1));
        app.di.container.DefaultContainer viewBuilderContainer = ServiceLocator.getContainer();
        Object[] noViewBuilderParameters = new Object[0];
        // The view builder follows the same pattern, with its own container lookup, `Unit` and an
        // empty parameter array.
        this.viewBuilder$delegate = j0_2.C(new ViewBuilderProvider(viewBuilderContainer, unit, noViewBuilderParameters, 1));
    }

    /**
     * Static bridge to the private getter, used by `ButtonClickAction` to track taps.
     */
    public static final MetricsListener metricsServiceOf(BannerWidgetView widget) {
        return widget.getMetricsService();
    }

    /**
     * Static bridge used by `BannerWidgetContent` to render through the widget's builder.
     */
    public static final ViewBuilder viewBuilderOf(BannerWidgetView widget) {
        return widget.getViewBuilder();
    }

    private final MetricsListener getMetricsService() {
        return (MetricsListener) this.metricsService$delegate.getValue();
    }

    private final ViewBuilder getViewBuilder() {
        return (ViewBuilder) this.viewBuilder$delegate.getValue();
    }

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
        return this.widgetCategory;
    }

    @Override
    public final void bind(ConditionParameter params, String screenName, Fragment origin, List featuresTree) {
        // The cast throws `ClassCastException` when another `ConditionParameter` type is passed.
        BannerWidgetParameters bannerWidgetParameters = (BannerWidgetParameters) params;
        Tc.m_2.e(bannerWidgetParameters, "params");
        Tc.m_2.e(screenName, "screenName");
        Tc.m_2.e(origin, "origin");
        // Each bind replaces the previous content with a new tracked lambda (key 2056485437)
        // capturing the new parameters, screen name and origin.
        getBinding().compose.setContent((kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(2056485437, true, new BannerWidgetContent(origin, bannerWidgetParameters, screenName, this)));
    }

    @Override
    public final String getEventName(ConditionParameter params) {
        // Only the cast and null check run; banners provide no event name here.
        Tc.m_2.e((BannerWidgetParameters) params, "params");
        return null;
    }
}
