/*
 * Keeps a set of location ids in local storage and mirrors each change to remote state. Every
 * access resolves the project container lazily, wraps its storageReader in a new MyLocationsStore
 * and uses that store's single property. getIds, contains, add, remove and observe all follow this
 * path. add and remove write only when the id is absent or present, then save the re-read set as a
 * MyLocationsRemoteState.
 */
package app.maps.locations;

import app.remotestate.RemoteStateStore;

import items.Identifiable;
import schedule.MyScheduleFilter;

import kotlin.collections.SetsKt;

import localstorage.LocalStorage;
import localstorage.LocalStorageProperty;
import app.common.ProjectUrlResolver;

import kotlin.jvm.internal.Intrinsics;

import binding.LazyBinding;

import db.LocationItemSource;

import items.ItemSource;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.reflect.KProperty;

import com.allevan.interfacekit.filtering.FilteringPredicate;

import java.util.Set;

public final class MyLocationsFilteringSource implements MyScheduleFilter {

  public static final Companion Companion = new Companion();
  public final RemoteStateStore storage;
  public final LazyBinding<ProjectUrlResolver> containerProvider;
  public final LocationItemSource stateSource;

  @Override
  public final Set<String> getIds() {
    // Builds a fresh store on every call and caches nothing in this class, so each call reads the
    // set as storage holds it at that moment.
    MyLocationsStore myLocationsStore;
    ProjectUrlResolver container = getContainer();
    LocalStorage parent = container.storageReader;
    Intrinsics.checkNotNullParameter(parent, "<this>");
    myLocationsStore = new MyLocationsStore(parent);
    // properties[0] is the one property reference MyLocationsStore declares. It is passed to the
    // delegate as the property being read.
    KProperty<Object> property = MyLocationsStore.properties[0];
    return (Set) myLocationsStore.myLocationsDelegate.getValue(myLocationsStore, property).get();
  }

  @Override
  public final boolean contains(Object obj) {
    // Ids are Strings here; any other argument fails this cast with ClassCastException.
    String itemId = (String) obj;
    Intrinsics.checkNotNullParameter(itemId, "itemId");
    return getIds().contains(itemId);
  }

  @Override
  public final void remove(Identifiable item) {
    Intrinsics.checkNotNullParameter(item, "item");
    String itemId = (String) item.getItemId();
    Intrinsics.checkNotNullParameter(itemId, "itemId");
    // Removing an id that is not stored returns early, so there is no storage write and no remote
    // save.
    if (!getIds().contains(itemId)) {
      return;
    }
    ProjectUrlResolver container = getContainer();
    LocalStorage parent = container.storageReader;
    Intrinsics.checkNotNullParameter(parent, "<this>");
    MyLocationsStore myLocationsStore = new MyLocationsStore(parent);
    KProperty<Object> property = MyLocationsStore.properties[0];
    LocalStorageProperty state = myLocationsStore.myLocationsDelegate.getValue(myLocationsStore, property);
    // Replaces the stored set with a copy that lacks the id, rather than changing the set in
    // place.
    state.set(SetsKt.minus((Set) state.get(), item.getItemId()));
    // getIds is called again after the write, so the remote entry is built from what storage now
    // returns. For example, removing b from {a, b} saves ["a"].
    MyLocationsRemoteState remoteState = new MyLocationsRemoteState(getIds());
    this.storage.saveRemoteState(remoteState, null);
  }

  @Override
  public final ItemSource<?> itemSource() {
    // Items come from the injected LocationItemSource; this class keeps only their ids.
    return this.stateSource;
  }

  @Override
  public final Object filter(FilteringPredicate filteringPredicate, kotlin.coroutines.Continuation continuation) {
    // Filtering uses the MyScheduleFilter default, which gets this instance and so sees the same
    // ids.
    return MyScheduleFilter.DefaultImpls.filter(this, filteringPredicate, continuation);
  }

  @Override
  public final void add(Identifiable item) {
    Intrinsics.checkNotNullParameter(item, "item");
    String itemId = (String) item.getItemId();
    Intrinsics.checkNotNullParameter(itemId, "itemId");
    // Adding an id that is already stored returns early. Otherwise plus builds an
    // insertion-ordered copy, so adding c to {a, b} stores {a, b, c} with c last.
    if (getIds().contains(itemId)) {
      return;
    }
    ProjectUrlResolver container = getContainer();
    LocalStorage parent = container.storageReader;
    Intrinsics.checkNotNullParameter(parent, "<this>");
    MyLocationsStore myLocationsStore = new MyLocationsStore(parent);
    KProperty<Object> property = MyLocationsStore.properties[0];
    LocalStorageProperty state = myLocationsStore.myLocationsDelegate.getValue(myLocationsStore, property);
    state.set(SetsKt.plus((Set) state.get(), item.getItemId()));
    MyLocationsRemoteState remoteState = new MyLocationsRemoteState(getIds());
    this.storage.saveRemoteState(remoteState, null);
  }

  public final ProjectUrlResolver getContainer() {
    Object[] args = new Object[0];
    // The container comes from the lazy binding on each call, not from a field set at
    // construction.
    return (ProjectUrlResolver) this.containerProvider.get();
  }

  @Override
  public final Flow<Set<String>> observe() {
    MyLocationsStore myLocationsStore;
    ProjectUrlResolver container = getContainer();
    LocalStorage parent = container.storageReader;
    Intrinsics.checkNotNullParameter(parent, "<this>");
    myLocationsStore = new MyLocationsStore(parent);
    KProperty<Object> property = MyLocationsStore.properties[0];
    // The flow comes from the same storage property the other methods write, so observers see
    // changes made by add and remove.
    return myLocationsStore.myLocationsDelegate.getValue(myLocationsStore, property).getFlow();
  }

  public MyLocationsFilteringSource(RemoteStateStore storage, LazyBinding<ProjectUrlResolver> containerProvider, LocationItemSource stateSource) {
    this.storage = storage;
    this.containerProvider = containerProvider;
    this.stateSource = stateSource;
  }

  public static final class Companion {
  }
}
