/*
 * Row types for the schedule list: a next-date button, time and day headers, a widget collection
 * holder and schedule entries. Each concrete row defines equals and hashCode over its fields, so
 * lists of rows, such as those in ScheduleListState.Content2, compare by content. ScheduleItem2
 * derives its display time once, at construction, and exposes its id through Identifiable as a
 * boxed Long.
 */
package com.allevan.event.scheduleItem.viewmodel;

import Tc.m_2;

import hashing.HashUtils;


import items.Identifiable;

import timeformat.TimeFormats;

import com.allevan.event.timeSlot.TimeSlot;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView;

import java.time.ZonedDateTime;
import java.util.List;

public abstract class ScheduleListItem {

    public static final class NextDateButton extends ScheduleListItem {
        public final String label;
        public final ZonedDateTime nextDate;

        /**
         * m_2.e is applied only to nextDate; label is stored without that call.
         */
        public NextDateButton(String label, ZonedDateTime nextDate) {
            super();
            m_2.e(nextDate, "nextDate");
            this.label = label;
            this.nextDate = nextDate;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NextDateButton)) {
                return false;
            }
            NextDateButton that = (NextDateButton) other;
            // Two buttons are equal only when both the label and the date match, and both fields
            // also feed hashCode, so equal buttons hash alike.
            if (!m_2.a(label, that.label)) {
                return false;
            }
            if (!m_2.a(nextDate, that.nextDate)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines the fields as label hash times 31 plus date hash. For example, a label hash
            // of 2 and a date hash of 5 give 2 * 31 + 5 = 67.
            return nextDate.hashCode() + (label.hashCode() * 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("NextDateButton(label=");
            sb.append(label);
            sb.append(", nextDate=");
            sb.append(nextDate);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Each subclass passes its own text as label, so label always holds the same string as
     * startTime or day.
     */
    public static abstract class HeaderItem extends ScheduleListItem {
        public final String label;

        public HeaderItem(String label) {
            this.label = label;
        }

        public static final class TimeHeaderItem extends HeaderItem {
            public final String startTime;

            public TimeHeaderItem(String startTime) {
                super(startTime);
                this.startTime = startTime;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                // The instanceof check on the concrete class keeps a TimeHeaderItem and a
                // DayHeaderItem with the same text from comparing equal.
                if (!(other instanceof TimeHeaderItem)) {
                    return false;
                }
                TimeHeaderItem that = (TimeHeaderItem) other;
                // Only startTime is compared; label need not be checked because the constructor
                // sets it from the same value.
                if (!m_2.a(startTime, that.startTime)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return startTime.hashCode();
            }

            @Override
            public final String toString() {
                StringBuilder sb = new StringBuilder("TimeHeaderItem(startTime=");
                sb.append(startTime);
                sb.append(")");
                return sb.toString();
            }
        }

        public static final class DayHeaderItem extends HeaderItem {
            public final String day;

            public DayHeaderItem(String day) {
                super(day);
                this.day = day;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof DayHeaderItem)) {
                    return false;
                }
                DayHeaderItem that = (DayHeaderItem) other;
                // Equality rests on day alone, for the same reason that TimeHeaderItem compares
                // only startTime.
                if (!m_2.a(day, that.day)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return day.hashCode();
            }

            @Override
            public final String toString() {
                StringBuilder sb = new StringBuilder("DayHeaderItem(day=");
                sb.append(day);
                sb.append(")");
                return sb.toString();
            }
        }
    }

    public static final class WidgetCollectionHolder extends ScheduleListItem {
        public final int key;
        public final List<WidgetCollectionView.WidgetItem> widgets;

        public WidgetCollectionHolder(int key, List<WidgetCollectionView.WidgetItem> widgets) {
            this.key = key;
            this.widgets = widgets;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WidgetCollectionHolder)) {
                return false;
            }
            WidgetCollectionHolder that = (WidgetCollectionHolder) other;
            // Equal holders need the same key and equal widget lists. The lists are compared with
            // List equality, so element order matters.
            if (this.key != that.key) {
                return false;
            }
            if (!m_2.a(widgets, that.widgets)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Hash is key times 31 plus the list hash. For example, key 2 with a list hash of 5
            // gives 2 * 31 + 5 = 67.
            return widgets.hashCode() + (key * 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("WidgetCollectionHolder(key=");
            sb.append(key);
            sb.append(", widgets=");
            sb.append(widgets);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class ScheduleItem2 extends ScheduleListItem implements Identifiable {
        public final TimeSlot timeSlot;
        public final String name;
        public final Long stageId;
        public final Integer stageOrder;
        public final boolean isInMySchedule;
        public final String photo;
        public final String formattedTime;
        public final String stageLabel;
        public final boolean hideEndTime;
        public final long itemId;

        /**
         * Constructor arguments come in a different order from the field declarations: itemId,
         * name, timeSlot, stageId, stageLabel, stageOrder, photo, isInMySchedule, hideEndTime.
         * Positional callers must follow this order.
         */
        public ScheduleItem2(long itemId, String name, TimeSlot timeSlot, Long stageId, String stageLabel, Integer stageOrder, String photo, boolean isInMySchedule, boolean hideEndTime) {
            super();
            m_2.e(name, "name");
            m_2.e(timeSlot, "timeSlot");
            this.itemId = itemId;
            this.name = name;
            this.timeSlot = timeSlot;
            this.stageId = stageId;
            this.stageLabel = stageLabel;
            this.stageOrder = stageOrder;
            this.photo = photo;
            this.isInMySchedule = isInMySchedule;
            this.hideEndTime = hideEndTime;
            // formattedTime is computed once here and never recomputed. It depends only on
            // timeSlot and hideEndTime, both of which equals and hashCode already cover, so it is
            // left out of them.
            this.formattedTime = TimeFormats.formatTimeSlot(timeSlot, hideEndTime);
        }

        @Override
        public final Object getItemId() {
            // The primitive id is boxed so it fits the Object-typed Identifiable contract; two
            // items with the same id give equal Long values.
            return Long.valueOf(itemId);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ScheduleItem2)) {
                return false;
            }
            ScheduleItem2 that = (ScheduleItem2) other;
            // Compares every field except formattedTime, starting with the cheap primitive id.
            // Nullable fields such as stageId, stageLabel, stageOrder and photo are compared with
            // m_2.a.
            if (itemId != that.itemId) {
                return false;
            }
            if (!m_2.a(name, that.name)) {
                return false;
            }
            if (!m_2.a(timeSlot, that.timeSlot)) {
                return false;
            }
            if (!m_2.a(stageId, that.stageId)) {
                return false;
            }
            if (!m_2.a(stageLabel, that.stageLabel)) {
                return false;
            }
            if (!m_2.a(stageOrder, that.stageOrder)) {
                return false;
            }
            if (!m_2.a(photo, that.photo)) {
                return false;
            }
            else if (isInMySchedule != that.isInMySchedule) {
                return false;
            }
            else {
                return hideEndTime == that.hideEndTime;
            }
        }

        @Override
        public final int hashCode() {
            // Folds the fields in the order itemId, name, timeSlot, stageId, stageLabel,
            // stageOrder, photo, isInMySchedule, hideEndTime. Each step multiplies by 31, and the
            // name is folded through HashUtils.combine.
            int hash = Long.hashCode(itemId);
            hash = HashUtils.combine(name, hash * 31, 31);
            int photoHash = 0;
            hash = (hash + timeSlot.hashCode()) * 31;
            Long stageIdValue = stageId;
            // A null stageId, stageLabel or stageOrder adds 0 instead of calling hashCode, so
            // items with missing stage data still hash without error.
            hash = (hash + (stageIdValue == null ? 0 : stageIdValue.hashCode())) * 31;
            String stageLabelValue = stageLabel;
            hash = (hash + (stageLabelValue == null ? 0 : stageLabelValue.hashCode())) * 31;
            Integer stageOrderValue = stageOrder;
            hash = (hash + (stageOrderValue == null ? 0 : stageOrderValue.hashCode())) * 31;
            String photoValue = photo;
            // photoHash stays 0 when photo is null, which matches the other nullable fields.
            if (photoValue != null) {
                photoHash = photoValue.hashCode();
            }

            // The last step mixes isInMySchedule through HashUtils.combine, then adds the hash of
            // hideEndTime, so both flags change the result.
            return Boolean.hashCode(hideEndTime) + HashUtils.combine((hash + photoHash) * 31, 31, isInMySchedule);
        }

        @Override
        public final String toString() {
            // The printed text starts with "ScheduleItem(", not the class name ScheduleItem2, so
            // logs show that shorter name.
            StringBuilder sb = new StringBuilder("ScheduleItem(itemId=");
            sb.append(itemId);
            sb.append(", name=");
            sb.append(name);
            sb.append(", timeSlot=");
            sb.append(timeSlot);
            sb.append(", stageId=");
            sb.append(stageId);
            sb.append(", stageLabel=");
            sb.append(stageLabel);
            sb.append(", stageOrder=");
            sb.append(stageOrder);
            sb.append(", photo=");
            sb.append(photo);
            sb.append(", isInMySchedule=");
            sb.append(isInMySchedule);
            sb.append(", hideEndTime=");
            sb.append(hideEndTime);
            sb.append(")");
            return sb.toString();
        }
    }
}
