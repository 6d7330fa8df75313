/*
 * Analytics event for a tap on a day in the schedule's day picker. When asked to contribute, it
 * logs schedule/day_picker_tap with the screen name and the tapped date as item id.
 */
package app.schedule.datepicker;

import Gc.K_2;

import Tc.m_2;

import app.analytics.EventContributor;
import app.analytics.EventName;
import app.analytics.EventParameter;
import app.analytics.EventParameters;

import app.tracking.AnalyticsProvider;

import app.analytics.keys.AnalyticsKeys;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

public final class DayPickerTapEvent implements EventContributor {
    public final String screenName;
    public final ZonedDateTime date;

    /**
     * date gets no check here, so a null date fails only when contribute formats it.
     */
    public DayPickerTapEvent(String scheduleScreenName, ZonedDateTime date) {
        m_2.e(scheduleScreenName, "scheduleScreenName");
        this.screenName = scheduleScreenName;
        this.date = date;
    }

    @Override
    public final void contribute(AnalyticsProvider provider) {
        m_2.e(provider, "provider");
        // The date is written as yyyy-MM-dd in its own zone, with no time or offset, so a time
        // near midnight keeps the day of its own zone.
        Map map = K_2.E(new kotlin.Pair[]{new kotlin.Pair(AnalyticsKeys.screenName(EventParameter.Companion), this.screenName), new kotlin.Pair(EventParameters.itemId(EventParameter.Companion), this.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))});
        provider.logEvent(new EventName("schedule/day_picker_tap"), map);
    }
}
