/*
 * Bundles three one-argument callbacks into one class: the constructor stores a kind selector plus
 * two captured objects, and f picks the behavior by kind, casting owner, argument and the incoming
 * value to the types that branch expects. Each branch forwards to an adapter click handler or a
 * filtering controller and then returns D_2.a.
 */
package app.ui;

import Fc.D_2;

import Sc.l_2;

import Tc.m_2;

import android.view.MotionEvent;
import android.view.View;

import com.allevan.interfacekit.filtering.FilteringController;
import com.allevan.interfacekit.filtering.FilteringEvent;
import com.allevan.interfacekit.search.logic.SearchEntry;

import app.analytics.widget.WidgetEventAnalytics;

import core.CoreServices;

import search.ui.SearchEntryAdapter;

import tracking.Tracker;

public final class ActionLambda implements l_2 {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public ActionLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // Sc.l_2
    public final Object f(Object obj) {
        // The kind must match the types stored in owner and argument, because a mismatch surfaces
        // as a ClassCastException at the first cast of that branch.
        switch (this.kind) {
            case 0:
                m_2.e((MotionEvent) obj, "it");
                TouchableItemAdapter.ViewHolder viewHolder = (TouchableItemAdapter.ViewHolder) this.owner;
                TouchableItemAdapter.Item item = (TouchableItemAdapter.Item) this.argument;
                viewHolder.onClick.f(item);
                // Tracking runs only after the click handler has been called, and only when the
                // item carries an analytics event.
                WidgetEventAnalytics widgetEventAnalytics = item.analyticsEvent;
                if (widgetEventAnalytics != null) {
                    Tracker.track(CoreServices.get(), WidgetEventAnalytics.copy$default(widgetEventAnalytics, null, 3));
                }
                return D_2.a;
            case 1:
                FilteringEvent.OptionChanged.Option option = (FilteringEvent.OptionChanged.Option) obj;
                m_2.e(option, "it");
                // The event pairs the captured argument string with the option passed in, so one
                // instance always reports changes under the same string.
                FilteringEvent.OptionChanged optionChanged = new FilteringEvent.OptionChanged((String) this.argument, option);
                ((FilteringController) this.owner).onEvent(optionChanged);
                return D_2.a;
            // Any kind other than 0 or 1 lands here, so an unexpected kind fails on the View or
            // adapter cast.
            default:
                m_2.e((View) obj, "it");
                ((SearchEntryAdapter) this.owner).onEntryClick.f((SearchEntry.ViewData.TitleSubtitle) this.argument);
                return D_2.a;
        }
    }
}
