/*
 * Keeps the set of schedule item ids the user picked, stored in a local property reached through
 * ProjectStorage for the current project config. contains, getIds and observe read that property
 * directly. add and remove change it only when membership actually changes, and then save the
 * whole id set as a MyScheduleRemoteState. The preferences object is fetched from the lazy binding
 * on each access, so each call resolves the project config again.
 */
package myschedule;

import app.common.ProjectUrlResolver;
import app.remotestate.RemoteStateStore;

import com.allevan.interfacekit.filtering.FilteringPredicate;

import event.reminder.ReminderHandler;

import binding.LazyBinding;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import schedule.item.flow.ScheduleRepository;

import items.Identifiable;
import items.ItemSource;
import schedule.MyScheduleFilter;

import localstorage.LocalStorageProperty;

import storage.ProjectStorage;

public final class MyScheduleItemSelection implements MyScheduleFilter {
    public static final Companion Companion = new Companion();
    public final LazyBinding<ProjectUrlResolver> preferencesProvider;
    public final RemoteStateStore remoteState;
    public final ReminderHandler notifier;
    /**
     * Despite its name, this is the repository returned by itemSource.
     */
    public final ScheduleRepository listType;

    public MyScheduleItemSelection(ScheduleRepository listType, RemoteStateStore remoteState, LazyBinding<ProjectUrlResolver> preferencesProvider, ReminderHandler notifier) {
        this.remoteState = remoteState;
        this.preferencesProvider = preferencesProvider;
        this.notifier = notifier;
        this.listType = listType;
    }

    @Override
    public final boolean contains(Object id) {
        // The id must be a Number. Converting it to long lets, for example, an Integer 5 match a
        // stored Long 5.
        long l = ((Number) id).longValue();
        return ((Set) ProjectStorage.of(getPreferences().projectConfig).myScheduleItemIds().get()).contains(l);
    }

    @Override
    public final void remove(Identifiable item) {
        Intrinsics.checkNotNullParameter(item, "item");
        long l = ((Number) item.getItemId()).longValue();
        // Removing an absent id returns early, so no remote save happens.
        if (!((Set) ProjectStorage.of(getPreferences().projectConfig).myScheduleItemIds().get()).contains(l)) {
            return;
        }
        LocalStorageProperty storage = ProjectStorage.of(getPreferences().projectConfig).myScheduleItemIds();
        // minus builds a new set and writes it back; the stored set is replaced rather than
        // changed in place.
        storage.set(SetsKt.minus((Set) storage.get(), item.getItemId()));
        // getIds reads the property after the write, so the remote entry carries the updated set.
        MyScheduleRemoteState remoteState1 = new MyScheduleRemoteState(getIds());
        this.remoteState.saveRemoteState(remoteState1, null);
    }

    @Override
    public final ItemSource<?> itemSource() {
        return this.listType;
    }

    @Override
    public final Set<Long> getIds() {
        return (Set) ProjectStorage.of(getPreferences().projectConfig).myScheduleItemIds().get();
    }

    @Override
    public final Flow<Set<Long>> observe() {
        LocalStorageProperty setStorage = ProjectStorage.of(getPreferences().projectConfig).myScheduleItemIds();
        // Callers get the property's flow, so later add or remove calls reach them as new sets.
        return setStorage.getFlow();
    }

    @Override
    public final Object filter(FilteringPredicate filter, Continuation continuation) {
        // Delegates to the interface's default implementation with this instance as receiver.
        return MyScheduleFilter.DefaultImpls.filter(this, filter, continuation);
    }

    @Override
    public final void add(Identifiable item) {
        Intrinsics.checkNotNullParameter(item, "item");
        long l = ((Number) item.getItemId()).longValue();
        // Adding an id already present does nothing, so there is no reminders prompt and no remote
        // save.
        if (((Set) ProjectStorage.of(getPreferences().projectConfig).myScheduleItemIds().get()).contains(l)) {
            return;
        }
        LocalStorageProperty storage = ProjectStorage.of(getPreferences().projectConfig).myScheduleItemIds();
        // For example, a stored set {3, 7} and item 9 becomes {3, 7, 9} in a new set.
        storage.set(SetsKt.plus((Set) storage.get(), item.getItemId()));
        // Only a new id asks for the reminders prompt (shown the first time only), before the
        // remote save.
        this.notifier.showIfFirstTime();
        // Reads the ids again after the prompt, so the save sends the set including the new id.
        MyScheduleRemoteState remoteState1 = new MyScheduleRemoteState(getIds());
        this.remoteState.saveRemoteState(remoteState1, null);
    }

    /**
     * Resolved on every call, never cached in this class.
     */
    public final ProjectUrlResolver getPreferences() {
        Object[] args = new Object[0];
        return this.preferencesProvider.get();
    }

    public static final class Companion {
    }
}
