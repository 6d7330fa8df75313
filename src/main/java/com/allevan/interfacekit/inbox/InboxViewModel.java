/*
 * Holds the inbox screen's dependencies, publishes its load state and groups stored inbox
 * notifications into calendar days for a given time zone. LoadState has three nested forms: the
 * Loading and Success singletons and an Error that carries its cause. Error compares by throwable,
 * while the two singletons compare by class. groupByDay reads offline items through InboxStorage,
 * sorts them with SortComparator and buckets them by the start of each local day.
 */
package com.allevan.interfacekit.inbox;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui3.ViewModelFactory;

import app.common.ProjectUrlResolver;

import app.conditions.ConditionSetEvaluator;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import localization.LocalizationService2;

import app.inbox.InboxRepository;
import app.inbox.SortComparator;

import app.inbox2.InboxStorage;

import kotlinx.coroutines.flow.MutableSharedFlow;
import re.e0_2;

import timezone.TimeZoneSource;

public final class InboxViewModel extends ViewModel {
    public abstract static class LoadState {

        public static final class Error extends InboxViewModel.LoadState {
            /**
             * The failure that ended loading; both equals and hashCode derive from it.
             */
            public final Throwable throwable;
            public Error( Throwable throwable) {
                this.throwable = throwable;
            }
            @Override
            public final boolean equals( Object object) {
                if(this == object) {
                    return true;
                }
                else {
                    boolean result;
                    if(!(object instanceof InboxViewModel.LoadState.Error)) {
                        result = false;
                    }
                    else {
                        InboxViewModel.LoadState.Error other = (InboxViewModel.LoadState.Error)object;
                        result = Intrinsics.areEqual(this.throwable, other.throwable) ? true : false;
                    }
                    return result;
                }
            }
            @Override
            public final int hashCode() {
                return this.throwable.hashCode();
            }

            @Override
            public final String toString() {
                return "Error(throwable=" + this.throwable + ")";
            }
        }

        public static final class Loading extends InboxViewModel.LoadState {
            /**
             * Shared instance; equals also accepts any other Loading, so a newly constructed one
             * still compares equal to it.
             */
            public static final InboxViewModel.LoadState.Loading instance = new InboxViewModel.LoadState.Loading();
            @Override
            public final boolean equals( Object object) {
                return this == object ? true : object instanceof InboxViewModel.LoadState.Loading;
            }
            @Override
            public final int hashCode() {
                return -892956409;
            }

            @Override
            public final String toString() {
                return "Loading";
            }
        }

        public static final class Success extends InboxViewModel.LoadState {
            public static final InboxViewModel.LoadState.Success instance = new InboxViewModel.LoadState.Success();
            @Override
            public final boolean equals( Object object) {
                return this == object ? true : object instanceof InboxViewModel.LoadState.Success;
            }
            @Override
            public final int hashCode() {
                return 1198190542;
            }

            @Override
            public final String toString() {
                return "Success";
            }
        }
    }

    public final InboxRepository notificationSource;
    public final ProjectUrlResolver settings;
    public final TimeZoneSource notificationStore;
    public final LocalizationService2 timeProvider;
    public final ConditionSetEvaluator featureFlags;
    public final CoroutineScope analytics;
    /**
     * Parses notification dates, which must match yyyy-MM-dd'T'HH:mm:ssXXX, so an offset such as
     * +02:00 or Z is required. It is built once in the constructor and reused by groupByDay.
     */
    public final DateTimeFormatter timestampFormatter;
    /**
     * mutableState and state hold the same flow, so anything emitted through one is seen by
     * collectors of the other.
     */
    public final MutableSharedFlow mutableState;
    public final MutableSharedFlow state;

    /** The view models' factory: the inbox view model is bound as a ViewModel qualified by its class. */
    public static final ViewModelProvider.Factory Factory = new ViewModelFactory();

    public final TimeZoneSource getTimeZoneProvider() {
        return this.notificationStore;
    }

    public final LocalizationService2 getTranslator() {
        return this.timeProvider;
    }

    public InboxViewModel( InboxRepository notificationSource, ProjectUrlResolver settings, TimeZoneSource notificationStore, LocalizationService2 timeProvider, ConditionSetEvaluator featureFlags, CoroutineScope analytics) {
        super();
        this.notificationSource = notificationSource;
        this.settings = settings;
        this.notificationStore = notificationStore;
        this.timeProvider = timeProvider;
        this.featureFlags = featureFlags;
        this.analytics = analytics;
        DateTimeFormatter timestampFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
        Intrinsics.checkNotNullExpressionValue(timestampFormatter, "ofPattern(...)");
        this.timestampFormatter = timestampFormatter;
        MutableSharedFlow _state = e0_2.b(6);
        this.mutableState = _state;
        this.state = _state;
    }

    /**
     * Returns notifications keyed by the start of their day in timezone, with days and items in
     * the order SortComparator produced, because LinkedHashMap keeps insertion order. For example,
     * an item stamped 23:30 at offset +00:00, grouped for a zone at +02:00, becomes 01:30 the next
     * day and lands in that day's list. An empty store yields an empty map, and a date that does
     * not match timestampFormatter makes ZonedDateTime.parse throw.
     */
    public final LinkedHashMap<ZonedDateTime, List<Notifications.Notification>> groupByDay( ZoneId timezone) {
        Intrinsics.checkNotNullParameter(timezone, "timezone");
        // A new InboxStorage is built on every call, and the first delegated property in
        // PROPERTIES is read to fetch the offline items.
        InboxStorage storage = new InboxStorage(this.settings);
        KProperty<Object> property = InboxStorage.PROPERTIES[0];
        Iterable items = (Iterable)storage.offlineItems.getValue(storage, property).get();
        Iterable sorted = CollectionsKt.sortedWith(items, new SortComparator(0, this, timezone));
        LinkedHashMap groups = new LinkedHashMap();
        for(Object element: sorted) {
            // withZoneSameInstant keeps the moment and changes only the zone, so the day boundary
            // comes from timezone rather than from the offset written in the date. Truncating to
            // days then drops the time of day, so every item of one local day shares a key.
            ZonedDateTime day = ZonedDateTime.parse(((Notifications.Notification)element).getDate(), this.timestampFormatter).withZoneSameInstant(timezone).truncatedTo(ChronoUnit.DAYS);
            Object group = groups.get(day);
            if(group == null) {
                group = new ArrayList();
                groups.put(day, group);
            }
            ((List)group).add(element);
        }
        return groups;
    }
}
