/*
 * Handles a tap on an image-with-label widget. It first records a widget-tap analytics event built
 * from the widget's parameters and label. It then asks the captured RepositoryContext to navigate
 * to the named activity. All five values are fixed at construction.
 */
package app.touch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.tracker.AnalyticsTracker;

import app.layout.HostActivity;

import android.view.MotionEvent;

import com.allevan.interfacekit.widgets.initializer.ImageWithLabelWidgetParameters;

import app.locale.LocaleSettings;

import app.core.CoreServices;

import app.analytics.EventName;

import app.analytics2.WidgetTapAnalyticsKt;

import app.analytics.widget.WidgetEventAnalytics;

public final class WidgetClickAction implements Function1 {
    public final RepositoryContext $this_configClick;
    public final HostActivity $activity;
    public final String $activityName;
    public final ImageWithLabelWidgetParameters $props;
    public final String label;

    /**
     * Constructor order is context, widget parameters, label, activity name, then host activity,
     * which differs from the field order.
     */
    public WidgetClickAction(RepositoryContext repositoryContext, ImageWithLabelWidgetParameters imageWithLabelWidgetParameters, String str, String str2, HostActivity hostActivity) {
        this.$this_configClick = repositoryContext;
        this.$props = imageWithLabelWidgetParameters;
        this.label = str;
        this.$activityName = str2;
        this.$activity = hostActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The motion event is only null-checked; its contents play no part.
        Intrinsics.checkNotNullParameter((MotionEvent) obj, "it");
        LocaleSettings localeSettings = CoreServices.getLocaleSettings();
        // Tracking runs before navigation, so an exception while building or sending the event
        // also prevents the navigation.
        AnalyticsTracker.track(localeSettings, new WidgetEventAnalytics(WidgetTapAnalyticsKt.widgetTapEvent(EventName.Companion), this.$this_configClick.trackingProperties(this.$props, this.label)));
        this.$this_configClick.navigate(this.$activity, this.$activityName);
        return Unit.INSTANCE;
    }
}
