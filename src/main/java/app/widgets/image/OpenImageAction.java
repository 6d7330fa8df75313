/*
 * Runs when an image widget is tapped. It first tracks a widget tap event that names the image
 * widget, its analytics item and the screen. It then asks the widget's route controller to
 * navigate to the tap route from the originating fragment. ImageWidgetContent creates and
 * remembers it only when the parameters carry a route.
 */
package app.widgets.image;

import kotlin.Unit;

import androidx.fragment.app.Fragment;

import app.analytics.EventName;
import app.analytics.widget.WidgetEventAnalytics;
import app.analytics.widget.WidgetEventParamsKt;
import app.analytics2.WidgetTapAnalyticsKt;

import com.allevan.interfacekit.navigation.route.Route;
import com.allevan.interfacekit.widgets.initializer.ImageWidgetParameters;

public final class OpenImageAction implements Sc.a_2 {
    public final ImageWidgetParameters $params;
    public final String $screenName;
    public final Route $route;
    public final Fragment $origin;
    public final ImageWidgetView $widget;

    public OpenImageAction(ImageWidgetView imageWidgetView, ImageWidgetParameters imageWidgetParameters, String str, Route route, Fragment origin) {
        this.$widget = imageWidgetView;
        this.$params = imageWidgetParameters;
        this.$screenName = str;
        this.$route = route;
        this.$origin = origin;
    }

    @Override
    public final Object a() {
        // The event is tracked before navigation starts, and the widget name literal matches
        // ImageWidgetView's category.
        ImageWidgetView.metricsOf(this.$widget).track(new WidgetEventAnalytics(WidgetTapAnalyticsKt.widgetTapEvent(EventName.Companion), WidgetEventParamsKt.widgetParams("image_widget", this.$params.analytics.getItemName(), this.$screenName, null)));
        this.$widget.getRouteController().navigate(this.$route, this.$origin);
        return Unit.INSTANCE;
    }
}
