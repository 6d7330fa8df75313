/*
 * A local storage node named "maps" under a given parent, with one property that holds a set of
 * location ids. The property starts as the empty set and is read, written and merged through
 * MyLocationsReaderFactory, MyLocationsWriterFactory and MyLocationsMergePolicy.
 * MyLocationsFilteringSource builds a new store on each access.
 */
package app.maps.locations;

import localstorage.LocalStorageProperty;
import localstorage.LocalStorage;
import localstorage.LocalStorage;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

public final class MyLocationsStore extends LocalStorage {

  public final LocalStorageProperty myLocationsDelegate;

  public static final KProperty<Object>[] properties;

  public MyLocationsStore(LocalStorage parent) {
    super("maps", parent);
    Intrinsics.checkNotNullParameter(parent, "parent");
    EmptySet defaultValue = EmptySet.INSTANCE;
    MyLocationsMergePolicy mergePolicy = MyLocationsMergePolicy.instance;
    MyLocationsReaderFactory readerFactory = new MyLocationsReaderFactory();
    MyLocationsWriterFactory writerFactory = MyLocationsWriterFactory.instance;
    this.myLocationsDelegate = new LocalStorageProperty<Object>(readerFactory, writerFactory, defaultValue, mergePolicy);
  }

  static {
    // Describes the myLocations property. Callers pass it, as properties[0], to the delegate's
    // getValue.
    MutablePropertyReference1Impl mutablePropertyReference =
            new MutablePropertyReference1Impl(MyLocationsStore.class, "myLocations", "getMyLocations()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0);
    properties = new KProperty[]{
            Reflection.mutableProperty1(mutablePropertyReference)};
  }
}
