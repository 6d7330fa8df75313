package app.localstorage;

import com.allevan.pelvalia.badges.data.Badge;
import com.allevan.pelvalia.models.DeviceSession;
import com.allevan.pelvalia.models.DispatchedPelvaliaState;
import com.allevan.pelvalia.registration.model.RegistrationConfiguration;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

import localstorage.LocalStorage;
import localstorage.LocalStorageProperty;

/**
 * The registration's values in a project's storage, under "pelvalia": the device session, the
 * session token (the JWT the registration page gave) and user id, whether the attendee is
 * registered, the entries the registration keeps, the attendee's state, the badges and the
 * registration configuration.
 */
public final class RegistrationStorage extends LocalStorage {
    /** The properties in declaration order; an index must match the property it stands for. */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            property("deviceSession"), property("sessionToken"), property("pendingEntry"),
            property("sessionUser"), property("registered"), property("accountEntry"),
            property("state"), property("cachedEntry"), property("badges"), property("configuration")};
    public static final KProperty<Object>[] properties = $$delegatedProperties;

    public final LocalStorageProperty deviceSessionDelegate = new LocalStorageProperty<DeviceSession>(
            (key, container) -> new DeviceSessionReader(container, key), (key, container) -> new DeviceSessionWriter(container, key),
            null, RegistrationStorage::initialValue);
    public final LocalStorageProperty sessionTokenDelegate = new LocalStorageProperty<String>(
            (key, container) -> new OptionalTokenReader(container, key), (key, container) -> new TokenWriter(container, key),
            null, RegistrationStorage::initialValue);
    public final LocalStorageProperty pendingEntryDelegate = JsonProperties.jsonProperty(
            BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE), null);
    public final LocalStorageProperty sessionUserDelegate = new LocalStorageProperty<String>(
            (key, container) -> new OptionalLabelReader(container, key), (key, container) -> new LabelWriter(container, key),
            null, RegistrationStorage::initialValue);
    public final LocalStorageProperty registeredFlagDelegate = new LocalStorageProperty<Boolean>(
            (key, container) -> new DecodingFieldReader(container, key), (key, container) -> new EncodingFieldWriter(container, key),
            Boolean.FALSE, RegistrationStorage::initialValue);
    public final LocalStorageProperty accountEntryDelegate = JsonProperties.jsonProperty(
            BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE), null);
    public final LocalStorageProperty stateDelegate = stateProperty(new DispatchedPelvaliaState());
    public final LocalStorageProperty cachedEntryDelegate = JsonProperties.jsonProperty(
            BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE), null);
    public final LocalStorageProperty badges = new LocalStorageProperty<List<Badge>>(
            (key, container) -> new BadgeListReader(container, key), (key, container) -> new BadgeListWriterLegacy(container, key),
            CollectionsKt.emptyList(), RegistrationStorage::initialValue);
    public final LocalStorageProperty configurationDelegate = new LocalStorageProperty<RegistrationConfiguration>(
            (key, container) -> new RegistrationConfigurationReader(container, key),
            (key, container) -> new RegistrationConfigurationWriter(container, key), null, RegistrationStorage::initialValue);

    public RegistrationStorage(LocalStorage project) {
        super("pelvalia", project);
    }

    /** The registration storage of the project whose storage node is [project]. */
    public static RegistrationStorage of(LocalStorage project) {
        return new RegistrationStorage(project);
    }

    /** The Pelvalia settings of the project whose storage node is [project]: its registration storage. */
    public static RegistrationStorage pelvaliaSettings(LocalStorage project) {
        return new RegistrationStorage(project);
    }

    /** The attendee's state, read as [fallback] while nothing is stored. */
    private static LocalStorageProperty<DispatchedPelvaliaState> stateProperty(DispatchedPelvaliaState fallback) {
        return new LocalStorageProperty<DispatchedPelvaliaState>(
                (key, container) -> new PelvaliaStateReader(container, key, fallback), (key, container) -> new PelvaliaStateWriter(container, key),
                fallback, RegistrationStorage::initialValue);
    }

    /** The value a property keeps while nothing is stored yet: its default. */
    private static <T> T initialValue(LocalStorage storage, T value, T defaultValue) {
        return defaultValue;
    }

    private static KProperty<Object> property(String name) {
        return (KProperty<Object>) Reflection.mutableProperty1(new MutablePropertyReference1Impl(RegistrationStorage.class, name,
                "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1) + "()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0));
    }

    public final LocalStorageProperty<DeviceSession> deviceSession() {
        return deviceSessionDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final LocalStorageProperty<String> sessionToken() {
        return sessionTokenDelegate.getValue(this, $$delegatedProperties[1]);
    }

    public final LocalStorageProperty<String> sessionUser() {
        return sessionUserDelegate.getValue(this, $$delegatedProperties[3]);
    }

    public final LocalStorageProperty<Boolean> getRegistered() {
        return registeredFlagDelegate.getValue(this, $$delegatedProperties[4]);
    }

    public final LocalStorageProperty<JsonElement> accountEntry() {
        return accountEntryDelegate.getValue(this, $$delegatedProperties[5]);
    }

    public final LocalStorageProperty<DispatchedPelvaliaState> state() {
        return stateDelegate.getValue(this, $$delegatedProperties[6]);
    }

    public final LocalStorageProperty<List<Badge>> getBadges() {
        return badges.getValue(this, $$delegatedProperties[8]);
    }

    public final LocalStorageProperty<RegistrationConfiguration> getConfiguration() {
        return configurationDelegate.getValue(this, $$delegatedProperties[9]);
    }

    /** The JWT that authorizes the attendee's requests: the session token. */
    public final LocalStorageProperty<String> jwt() {
        return sessionToken();
    }

    /** The stored authorization, cleared when the server refuses it: the session token. */
    public final LocalStorageProperty<String> authorization() {
        return sessionToken();
    }

    /** The attendee's user id: the session user. */
    public final LocalStorageProperty<String> userId() {
        return sessionUser();
    }
}
