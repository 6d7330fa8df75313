package app.di2;

import collections.SetOps;

import continuations.ContinuationImpl;

import access.StoreAccess;

import favorites.Identifiable;
import favorites.MyScheduleFilter;

import app.common.RegistrationKey;
import app.common.StateRef;
import app.performers2.PerformerRepository;
import app.remotestate.RemoteStateStore;

import collect.Intrinsics;

import com.allevan.interfacekit.filtering.FilteringPredicate;

import di.BindingProvider;

import java.util.Set;

import repository.ItemRepository;

import flows.ValueStream;

/**
 * Keeps the followed performer ids in local state and sends every change to the remote state
 * store.
 */
public final class MyPerformersCollection implements MyScheduleFilter {
    public static final Companion Companion = new Companion();
    public final RemoteStateStore eventBus;
    public final BindingProvider<RegistrationKey> stateProvider;
    public final PerformerRepository repository;

    public MyPerformersCollection(RemoteStateStore remoteStateStore, BindingProvider<RegistrationKey> bindingProvider, PerformerRepository performerRepository) {
        this.eventBus = remoteStateStore;
        this.stateProvider = bindingProvider;
        this.repository = performerRepository;
    }

    /**
     * Resolved through the provider on every call instead of being held, so each access reads the
     * current RegistrationKey binding.
     */
    public final RegistrationKey getStore() {
        Object[] args = new Object[0];
        return (RegistrationKey) BindingProvider.get(this.stateProvider, args);
    }

    @Override
    public final ItemRepository<?> getRepository() {
        return this.repository;
    }

    @Override
    public final Set<String> getIds() {
        // Reads the stored set each time; the result reflects the state when the call is made.
        return (Set) StoreAccess.of(getStore().storage).myPerformers().get();
    }

    @Override
    public final boolean contains(Object obj) {
        String itemId = (String) obj;
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        return ((Set) StoreAccess.of(getStore().storage).myPerformers().get()).contains(itemId);
    }

    @Override
    public final void add(Identifiable item) {
        Intrinsics.checkNotNullParameter(item, "item");
        String itemId = (String) item.getItemId();
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        // Adding an id that is already present does nothing, so duplicates never cause a remote
        // submit.
        if (((Set) StoreAccess.of(getStore().storage).myPerformers().get()).contains(itemId)) {
            return;
        }
        StateRef myPerformers = StoreAccess.of(getStore().storage).myPerformers();
        // The local set is written first, so getIds below already includes the new id.
        myPerformers.set(SetOps.plus((Set) myPerformers.get(), item.getItemId()));
        // The whole current set is submitted, not just the change, so the remote entry always
        // matches local state.
        MyPerformersRemoteState entry = new MyPerformersRemoteState(getIds());
        this.eventBus.submit(entry, null);
    }

    @Override
    public final void remove(Identifiable item) {
        Intrinsics.checkNotNullParameter(item, "item");
        String itemId = (String) item.getItemId();
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        // Removing an id that is absent does nothing and submits nothing.
        if (!((Set) StoreAccess.of(getStore().storage).myPerformers().get()).contains(itemId)) {
            return;
        }
        StateRef myPerformers = StoreAccess.of(getStore().storage).myPerformers();
        // As in add, local state is updated before the full set is sent remotely.
        myPerformers.set(SetOps.minus((Set) myPerformers.get(), item.getItemId()));
        MyPerformersRemoteState entry = new MyPerformersRemoteState(getIds());
        this.eventBus.submit(entry, null);
    }

    @Override
    public final ValueStream<Set<String>> observeIds() {
        return StoreAccess.of(getStore().storage).myPerformers().flow;
    }

    @Override
    public final Object filter(FilteringPredicate predicate, ContinuationImpl continuation) {
        return MyScheduleFilter.DefaultImpls.filter(this, predicate, continuation);
    }

    public static final class Companion {
    }
}
