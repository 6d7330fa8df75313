package app.maps.locations;

import localstorage.LocalStorageDelegate;
import localstorage.LocalStorageNamespace;
import localstorage.LocalStorageNode;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import Tc.y_2;

import kotlin.reflect.KProperty;

/**
 * Storage namespace "maps" holding the user's saved location ids. The stored value is a set that
 * starts empty.
 */
public final class MyLocationsStore extends LocalStorageNamespace {

  public final LocalStorageDelegate myLocationsDelegate;

  public static final KProperty<Object>[] properties;

  public MyLocationsStore(LocalStorageNode parent) {
    super("maps", parent);
    Intrinsics.e(parent, "parent");
    EmptySet defaultValue = EmptySet.INSTANCE;
    MyLocationsMergePolicy mergePolicy = MyLocationsMergePolicy.instance;
    MyLocationsReaderFactory readerFactory = new MyLocationsReaderFactory();
    MyLocationsWriterFactory writerFactory = MyLocationsWriterFactory.instance;
    // Reads and writes go through the factory-made reader and writer. Writes are merged by
    // MyLocationsMergePolicy.
    this.myLocationsDelegate = new LocalStorageDelegate<Object>(readerFactory, writerFactory, defaultValue, mergePolicy);
  }

  static {
    y_2 mutablePropertyReference =
            new y_2(MyLocationsStore.class, "myLocations", "getMyLocations()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0);
    // Its single entry is the "myLocations" property, which callers pass as properties[0] to the
    // delegate's getValue.
    properties = new KProperty[]{
            Reflection.factory.g(mutablePropertyReference)};
  }
}
