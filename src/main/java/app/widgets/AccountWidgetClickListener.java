/*
 * A tap handler for two widget types, chosen by the kind passed at construction. Kind 0 treats the
 * controller and parameters as a setting widget and its parameters, and any other kind treats them
 * as an unregistered-account widget and its parameters. In both branches a tap first records a
 * widget tap analytics event built from the widget's tracking map and the stored key. It then
 * navigates the target fragment to the route link of the tap action. Each call returns Unit.
 */
package app.widgets;

import android.view.View;

import app.account.UnregisteredAccountWidget;

import app.analytics.widget.WidgetEventAnalytics;

import app.analytics2.WidgetTapAnalyticsKt;

import app.analytics.EventName;

import app.di.locator.ServiceLocator;

import app.navigation.RouteAwareView;

import conditions.ConditionParameter;

import androidx.fragment.app.Fragment;

import tracking.TrackKt;

import com.allevan.interfacekit.widgets.initializer.SettingWidgetParameters;
import com.allevan.interfacekit.widgets.initializer.UnregisteredAccountWidgetParameters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccountWidgetClickListener implements Function1 {
    /**
     * Fixes the widget type; the controller and parameters must match it, otherwise the casts in
     * invoke throw ClassCastException.
     */
    public final int kind;
    public final RouteAwareView controller;
    public final ConditionParameter parameters;
    public final String key;
    public final Fragment target;

    public AccountWidgetClickListener(RouteAwareView view, ConditionParameter widgetParameters, String navigationControllerId, Fragment activity, int i10) {
        this.kind = i10;
        this.controller = view;
        this.parameters = widgetParameters;
        this.key = navigationControllerId;
        this.target = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        View it = (View) obj;
        switch (this.kind) {
            case 0:
                // Tracking runs before navigation, so the event is already recorded even if
                // navigation then fails.
                TrackKt.track(ServiceLocator.container(), new WidgetEventAnalytics(WidgetTapAnalyticsKt.widgetTapEvent(EventName.Companion), ((SettingWidget) this.controller).createTrackingMap((SettingWidgetParameters) this.parameters, this.key)));
                ((SettingWidget) this.controller).navigateTo(this.target, ((SettingWidgetParameters) this.parameters).onTap.routeLink);
                return Unit.INSTANCE;
            default:
                TrackKt.track(ServiceLocator.container(), new WidgetEventAnalytics(WidgetTapAnalyticsKt.widgetTapEvent(EventName.Companion), ((UnregisteredAccountWidget) this.controller).createTrackingMap((UnregisteredAccountWidgetParameters) this.parameters, this.key)));
                ((UnregisteredAccountWidget) this.controller).navigateTo(this.target, ((UnregisteredAccountWidgetParameters) this.parameters).button.onTap.routeLink);
                return Unit.INSTANCE;
        }
    }
}
