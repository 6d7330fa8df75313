/*
 * UI states for the schedule list. Content2 holds the ordered rows and compares them through
 * ArrayList equality. EmptyScheduleState passes its texts, image name, top widget collection and
 * screen name straight to EmptyState.
 */
package com.allevan.event.scheduleItem.viewmodel;

import com.allevan.interfacekit.empty.EmptyState;
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration;

import java.util.ArrayList;

public interface ScheduleListState {

    final class Content2 implements ScheduleListState {
        public final ArrayList<ScheduleListItem> items;

        public Content2(ArrayList<ScheduleListItem> items) {
            this.items = items;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Content2)) {
                return false;
            }
            Content2 that = (Content2) other;
            // Two contents are equal only when they hold equal rows in the same order, and items
            // must be non-null for this call.
            if (!items.equals(that.items)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return items.hashCode();
        }

        @Override
        public final String toString() {
            // The printed prefix is "Content(", not Content2.
            StringBuilder sb = new StringBuilder("Content(items=");
            sb.append(items);
            sb.append(")");
            return sb.toString();
        }
    }

    final class EmptyScheduleState extends EmptyState implements ScheduleListState {
        public EmptyScheduleState(String title, String subtitle, String imageName, WidgetCollectionConfiguration.Instance topWidgetCollection, String screenName) {
            // All five arguments are passed unchanged, in the same order, to EmptyState.
            super(title, subtitle, imageName, topWidgetCollection, screenName);
        }
    }
}
