/*
 * A route-aware view that shows a full-width image widget by hosting Compose content inside an
 * inflated ComposeBinding. The constructor inflates the binding, reads a vertical margin from a
 * dimension resource, and sets up a MetricsListener and a ViewBuilder from the global injector.
 * Those two are held as kotlin Lazy values and read through getValue. bind casts the parameters to
 * FullWidthImageWidgetParameters and installs a FullWidthImageContent built from this view, the
 * origin route, the parameters and the screen name.
 */
package app.widget;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;

import app.interop.CoreServices;
import app.navigation.RouteAwareView;
import app.ui.binding.ComposeBinding;

import com.google.android.gms.internal.measurement.j0_2;
import com.allevan.interfacekit.widgets.initializer.FullWidthImageWidgetParameters;

import injection.Injector;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import metrics.MetricsListener;

import parameters.ConditionParameter;

import routing.Route;

import themeui.ViewBuilder;

public final class FullWidthImageWidget extends RouteAwareView {
    public final String widgetCategory;
    public final ComposeBinding binding;
    public final int verticalMargin;
    public final Lazy metricsService;
    public final Lazy viewBuilder;

    @Override
    public ComposeBinding getBinding() {
        return binding;
    }

    public FullWidthImageWidget(Context context) {
        super(context, null, 0);
        widgetCategory = "image_widget";
        binding = ComposeBinding.inflate(LayoutInflater.from(context), this);
        // getDimensionPixelSize converts the dimension to whole pixels for the current display
        // density.
        verticalMargin = getResources().getDimensionPixelSize(2131100489);
        // CoreServices.injector() is called inside the constructor, so it must already return an
        // injector whenever this view is created.
        Injector metricsInjector = CoreServices.injector();
        Object[] metricsArgs = new Object[0];
        Unit noQualifier = Unit.INSTANCE;
        // Both lookups use no qualifier and an empty argument array. Each gets its own initializer
        // object holding the injector obtained at construction.
        metricsService = j0_2.C(new MetricsServiceInitializer(metricsInjector, noQualifier, metricsArgs, 0));
        Injector viewBuilderInjector = CoreServices.injector();
        Object[] viewBuilderArgs = new Object[0];
        viewBuilder = j0_2.C(new ViewBuilderInitializer(viewBuilderInjector, noQualifier, viewBuilderArgs, 0));
    }

    /**
     * These static accessors let other classes reach the private getters; each call reads through
     * the Lazy's getValue.
     */
    public static final MetricsListener accessMetricsService(FullWidthImageWidget widget) {
        return widget.getMetricsService();
    }

    public static final ViewBuilder accessViewBuilder(FullWidthImageWidget widget) {
        return widget.getViewBuilder();
    }

    /**
     * The cast assumes the injector yields a MetricsListener for this lookup; otherwise the read
     * throws ClassCastException.
     */
    private final MetricsListener getMetricsService() {
        return (MetricsListener) metricsService.getValue();
    }

    private final ViewBuilder getViewBuilder() {
        return (ViewBuilder) viewBuilder.getValue();
    }

    @Override
    public final void bind(ConditionParameter params, String screenName, Route origin, List initialData) {
        FullWidthImageWidgetParameters parameters = (FullWidthImageWidgetParameters) params;
        ComposeView composeView = getBinding().compose;
        FullWidthImageContent content = new FullWidthImageContent(this, origin, parameters, screenName);
        composeView.setContent(new ComposableLambdaImpl(-672672986, true, content));
    }

    @Override
    public final String getEventName(ConditionParameter params) {
        FullWidthImageWidgetParameters parameters = (FullWidthImageWidgetParameters) params;
        return parameters.analytics.screenName;
    }

    @Override
    public int getVerticalMargin() {
        return verticalMargin;
    }

    @Override
    public String getWidgetCategory() {
        return widgetCategory;
    }
}
