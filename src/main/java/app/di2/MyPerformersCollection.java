/*
 * Keeps the user's set of saved performer ids in project local storage and mirrors each change
 * made through add or remove to a remote state store. Each access reaches the storage through the
 * RegistrationKey taken from the lazy binding, then through the myPerformers property of
 * ProjectStorage. add and remove write a new set only when it would change, then push the whole
 * updated set as a MyPerformersRemoteState entry. Reads, observation and filtering go straight to
 * storage or to the interface's default.
 */
package app.di2;

import kotlin.collections.SetsKt;

import storage.ProjectStorage;

import items.Identifiable;
import items.ItemSource;
import schedule.MyScheduleFilter;

import app.common.RegistrationKey;
import localstorage.LocalStorageProperty;
import app.performers2.PerformerRepository;
import app.remotestate.RemoteStateStore;

import collect.Intrinsics;

import binding.LazyBinding;

import com.allevan.interfacekit.filtering.FilteringPredicate;

import java.util.Set;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class MyPerformersCollection implements MyScheduleFilter {
    public static final Companion Companion = new Companion();
    public final RemoteStateStore eventBus;
    public final LazyBinding<? extends RegistrationKey> stateProvider;
    public final PerformerRepository repository;

    public MyPerformersCollection(RemoteStateStore remoteStateStore, LazyBinding<? extends RegistrationKey> bindingProvider, PerformerRepository performerRepository) {
        this.eventBus = remoteStateStore;
        this.stateProvider = bindingProvider;
        this.repository = performerRepository;
    }

    /**
     * The key is fetched from the binding on each call instead of being kept in a field.
     */
    public final RegistrationKey getStore() {
        Object[] args = new Object[0];
        return this.stateProvider.get();
    }

    @Override
    public final ItemSource<?> itemSource() {
        return this.repository;
    }

    @Override
    public final Set<String> getIds() {
        return (Set) ProjectStorage.of(getStore().getStorage()).myPerformers().get();
    }

    @Override
    public final boolean contains(Object obj) {
        // Ids are compared as Strings, so a non-String argument fails the cast.
        String itemId = (String) obj;
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        return ((Set) ProjectStorage.of(getStore().getStorage()).myPerformers().get()).contains(itemId);
    }

    @Override
    public final void add(Identifiable item) {
        Intrinsics.checkNotNullParameter(item, "item");
        String itemId = (String) item.getItemId();
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        // If the id is already saved, the method returns without writing or sending remote state,
        // so repeated adds are no-ops.
        if (((Set) ProjectStorage.of(getStore().getStorage()).myPerformers().get()).contains(itemId)) {
            return;
        }
        LocalStorageProperty myPerformers = ProjectStorage.of(getStore().getStorage()).myPerformers();
        // SetsKt.plus builds a new set, so the stored property is replaced rather than mutated;
        // for example, {"a"} plus "b" stores {"a","b"}.
        myPerformers.set(SetsKt.plus((Set) myPerformers.get(), item.getItemId()));
        // getIds re-reads storage after the write, so the remote entry carries the full updated
        // set, not just the added id.
        MyPerformersRemoteState entry = new MyPerformersRemoteState(getIds());
        this.eventBus.saveRemoteState(entry, null);
    }

    @Override
    public final void remove(Identifiable item) {
        Intrinsics.checkNotNullParameter(item, "item");
        String itemId = (String) item.getItemId();
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        // If the id is not saved, there is nothing to remove and no remote update is sent.
        if (!((Set) ProjectStorage.of(getStore().getStorage()).myPerformers().get()).contains(itemId)) {
            return;
        }
        LocalStorageProperty myPerformers = ProjectStorage.of(getStore().getStorage()).myPerformers();
        myPerformers.set(SetsKt.minus((Set) myPerformers.get(), item.getItemId()));
        MyPerformersRemoteState entry = new MyPerformersRemoteState(getIds());
        this.eventBus.saveRemoteState(entry, null);
    }

    @Override
    public final Flow<Set<String>> observe() {
        return ProjectStorage.of(getStore().getStorage()).myPerformers().getFlow();
    }

    @Override
    public final Object filter(FilteringPredicate predicate, Continuation continuation) {
        return MyScheduleFilter.DefaultImpls.filter(this, predicate, continuation);
    }

    public static final class Companion {
    }
}
