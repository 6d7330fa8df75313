/*
 * Defines the actions that ListViewModel2.reduce handles alongside the favorites and filtering
 * actions. ScreenLoaded hands over the screen layout and the UI callback client, WidgetsChanged
 * carries freshly computed indexed widgets, and ItemsReloaded is the follow-up action that reduce
 * returns after it rebuilds the list content. Each action compares by value, so two actions with
 * equal payloads are interchangeable.
 */
package com.allevan.interfacekit.list.viewmodel;

import app.list.ui.ListScreenState;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import widgets.index.IndexedWidgets;

public abstract class ListAction {
    /**
     * Stateless action with one shared Instance. Since it carries no data, equals treats any
     * ItemsReloaded as equal and hashCode is a fixed constant.
     */
    public static final class ItemsReloaded extends ListAction {
        public static final ItemsReloaded Instance = new ItemsReloaded();

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            return !(other instanceof ItemsReloaded) ? false : true;
        }

        @Override
        public int hashCode() {
            return -1553699866;
        }

        @Override
        public String toString() {
            return "ItemsReloaded";
        }
    }

    /**
     * Carries what the screen supplies on load: the layout that reduce copies into the state, and
     * the client whose resetScroll callback reduce keeps for later scroll resets.
     */
    public static final class ScreenLoaded extends ListAction {
        public final ListScreenState layout;
        public final ListViewModel2.UiClient uiClient;

        public ScreenLoaded(ListScreenState layout, ListViewModel2.UiClient uiClient) {
            super();
            this.layout = layout;
            this.uiClient = uiClient;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof ScreenLoaded)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.layout, ((ScreenLoaded)other).layout)) {
                return false;
            }
            return Intrinsics.areEqual(this.uiClient, ((ScreenLoaded)other).uiClient) ? true : false;
        }

        /**
         * Mixes the layout hash (times 31) with the resetScroll hash. This stays consistent with
         * equals because UiClient equality is itself resetScroll equality.
         */
        @Override
        public int hashCode() {
            return this.uiClient.resetScroll.hashCode() + this.layout.hashCode() * 31;
        }

        @Override
        public String toString() {
            return "ScreenLoaded(layout=" + this.layout + ", uiClient=" + this.uiClient + ")";
        }
    }

    /**
     * Carries the widget groups that buildState inserts among the list items; the constructor
     * rejects a null list, and equality compares list contents.
     */
    public static final class WidgetsChanged extends ListAction {
        public final List<IndexedWidgets> widgets;

        public WidgetsChanged(List<IndexedWidgets> widgets) {
            Intrinsics.checkNotNullParameter(widgets, "widgets");
            this.widgets = widgets;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof WidgetsChanged)) {
                return false;
            }
            return Intrinsics.areEqual(this.widgets, ((WidgetsChanged)other).widgets) ? true : false;
        }

        @Override
        public int hashCode() {
            return this.widgets.hashCode();
        }

        @Override
        public String toString() {
            return "WidgetsChanged(widgets=" + this.widgets + ")";
        }
    }

    public ListAction() {
    }
}
