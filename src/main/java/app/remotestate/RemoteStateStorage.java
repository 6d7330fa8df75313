/*
 * LocalStorage section named "remoteState" that holds four persisted properties: a list of remote
 * state entries for messages, one for dispatches, a CustomRemoteState, and a nullable
 * CoreConfiguration.RemoteState. Each LocalStorageProperty is built from a first factory, a second
 * factory, a default value and a three-argument owner function. For messages and configuration,
 * the first factory builds the reader that decodes the stored string, and for configuration the
 * second builds the saver that encodes it back. Each getter resolves its property through
 * getValue, using the matching KProperty.
 */
package app.remotestate;

import kotlin.collections.EmptyList;

import kotlin.reflect.KProperty;

import localstorage.LocalStorageProperty;
import app.common.SettingsEntry;
import localstorage.LocalStorage;

import collect.ClassReferenceFactory;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import collect.Reflection;

import support.StringUtils;

import com.allevan.core.recipe.CoreConfiguration;
import com.allevan.core.remotestate.RemoteStateEntry;
import com.allevan.core.remotestate.models.CustomRemoteState;

import java.util.List;

public final class RemoteStateStorage extends LocalStorage {

  /**
   * The order is fixed: index 0 is messages, 1 is dispatches, 2 is custom and 3 is configuration.
   * The getters index into this array by position, so reordering it would pair a property with the
   * wrong reference.
   */
  public static final KProperty<Object>[] PROPERTIES;

  static {
    MutablePropertyReference1Impl messagesReference = new MutablePropertyReference1Impl(RemoteStateStorage.class,
            "messages", "getMessages$core_release()Lcom/allevan/core/localstorage/LocalStorageProperty;",
            0);
    ClassReferenceFactory factory = Reflection.factory;
    PROPERTIES = new KProperty[]{
          factory.mutableProperty1(messagesReference),
          StringUtils.createMutableProperty(RemoteStateStorage.class, "dispatches", "getDispatches$core_release()Lcom/allevan/core/localstorage/LocalStorageProperty;",
                  0, factory),
          StringUtils.createMutableProperty(RemoteStateStorage.class, "custom", "getCustom$core_release()Lcom/allevan/core/localstorage/LocalStorageProperty;",
                  0, factory),
          StringUtils.createMutableProperty(RemoteStateStorage.class, "configuration", "getConfiguration$core_release()Lcom/allevan/core/localstorage/LocalStorageProperty;",
                  0, factory)};
  }

  public final LocalStorageProperty messagesProperty;
  public final LocalStorageProperty dispatchesProperty;
  public final LocalStorageProperty customProperty;
  public final LocalStorageProperty<CoreConfiguration.RemoteState> configurationProperty;

  /**
   * The parent storage is handed to LocalStorage together with the section name.
   */
  public RemoteStateStorage(LocalStorage entry) {
    super("remoteState", entry);
    // Messages default to an empty list, which also matches what the reader returns when nothing
    // is stored.
    messagesProperty = new LocalStorageProperty<>(new MessagesKeyFactoryImpl(),
            DispatchesKeyFactory.INSTANCE, EmptyList.INSTANCE, DispatchesKeyOwner.INSTANCE);

    dispatchesProperty = new LocalStorageProperty<>(new DispatchesKeyFactoryImpl(),
            CustomKeyFactory.INSTANCE, EmptyList.INSTANCE, CustomKeyOwner.INSTANCE);

    // A single CustomRemoteState is both captured by the first factory and used as the property's
    // default.
    CustomRemoteState twCustomState = new CustomRemoteState();
    customProperty = new LocalStorageProperty<>(new CustomKeyFactoryImpl(twCustomState),
            ConfigurationKeyFactory2.INSTANCE, twCustomState, ConfigurationKeyOwner.INSTANCE);

    // The default is null, matching the loader, which returns null when the key holds nothing.
    configurationProperty = new LocalStorageProperty<>(new MessagesKeyFactory(),
            ConfigurationKeyFactory.INSTANCE, null, EndOfRemoteStateOwner.INSTANCE);
  }

  public final LocalStorageProperty<List<RemoteStateEntry>> getMessages() {
    return (LocalStorageProperty) messagesProperty.getValue(this, PROPERTIES[0]);
  }

  public final LocalStorageProperty<List<RemoteStateEntry>> getDispatches() {
    return (LocalStorageProperty) dispatchesProperty.getValue(this, PROPERTIES[1]);
  }

  public final LocalStorageProperty<CustomRemoteState> getCustom() {
    return (LocalStorageProperty) customProperty.getValue(this, PROPERTIES[2]);
  }

  public final LocalStorageProperty<CoreConfiguration.RemoteState> getConfiguration() {
    return (LocalStorageProperty) configurationProperty.getValue(this, PROPERTIES[3]);
  }
}
