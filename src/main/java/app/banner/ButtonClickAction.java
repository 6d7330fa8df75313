/*
 * Click handler for the banner button. It navigates the widget to the button's route link from the
 * origin fragment, then tracks a tap event with category `banner_widget`, the item name from the
 * button's analytics and the screen name.
 */
package app.banner;

import kotlin.Unit;

import androidx.fragment.app.Fragment;

import app.analytics.EventName;
import app.analytics.widget.WidgetEventAnalytics;
import app.analytics.widget.WidgetEventParamsKt;
import app.analytics2.WidgetTapAnalyticsKt;

import com.allevan.interfacekit.widgets.initializer.BannerWidgetParameters;

public final class ButtonClickAction implements Sc.a_2 {
    public final BannerWidgetView widget;
    public final BannerWidgetParameters.Button button;
    public final Fragment origin;
    public final String screenName;

    public ButtonClickAction(BannerWidgetView widget, BannerWidgetParameters.Button button, Fragment origin, String screenName) {
        this.widget = widget;
        this.button = button;
        this.origin = origin;
        this.screenName = screenName;
    }

    @Override
    public final Object a() {
        BannerWidgetParameters.Button button = this.button;
        String link = button.onTap.routeLink;
        // `defaultIndex` is read but takes no part in navigation or tracking.
        int defaultIndex = BannerWidgetView.DEFAULT_INDEX;
        Fragment origin = this.origin;
        BannerWidgetView widget = this.widget;
        // Navigation comes before tracking, so if `navigateTo` throws, no tap event is recorded.
        widget.navigateTo(origin, link);
        // Reports the tap on the banner button
        BannerWidgetView.metricsServiceOf(widget).track(new WidgetEventAnalytics(WidgetTapAnalyticsKt.widgetTapEvent(EventName.Companion), WidgetEventParamsKt.widgetParams("banner_widget", button.onTap.analytics.getItemName(), screenName, null)));
        return Unit.INSTANCE;
    }
}
