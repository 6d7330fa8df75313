/*
 * A local storage area named "notificationRepository" under a parent InstallationIdStore, holding
 * the last Registration and the current push token. Each value is a LocalStorageProperty built
 * from a reader factory, a writer factory, a default and a three-argument function. The getters
 * fetch them through the delegate's getValue, using property metadata built once in the static
 * block.
 */
package app.notification;

import app.common.InstallationIdStore;
import localstorage.LocalStorage;
import localstorage.LocalStorageProperty;
import localstorage.LocalStorageProperty;

import app.text.StringUtils;

import com.allevan.core.notification.repository.Registration;

public final class NotificationRepository extends LocalStorage
{
    public final LocalStorageProperty lastRegistration$delegate;

    public final LocalStorageProperty currentPushToken$delegate;

    static {

        Tc.I_2 factory = Tc.H_2.a;
        // Index 0 must describe lastRegistration and index 1 currentPushToken, matching the
        // indexes the getters pass.
        kotlin.reflect.KProperty[] $$delegatedProperties = new kotlin.reflect.KProperty[]
        { factory.g(new kotlin.jvm.internal.MutablePropertyReference1Impl( NotificationRepository.class, "lastRegistration", "getLastRegistration()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0))
        , StringUtils.propertyReference( NotificationRepository.class, "currentPushToken", "getCurrentPushToken()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0, factory) };
        delegatedProperties = $$delegatedProperties;
    }

    public NotificationRepository(  final InstallationIdStore parent)
    {
        super("notificationRepository", parent);
        // lastRegistration has a null default, so its reader may give back null.
        lastRegistration$delegate = new LocalStorageProperty(new LastRegistrationReaderFactory(), LastRegistrationWriterFactory.INSTANCE, null, ReturnValueMerger.INSTANCE);
        // One default instance goes both into the reader factory, which returns it when nothing is
        // stored, and into the property itself.
        String defaultToken = new String();
        currentPushToken$delegate = new LocalStorageProperty(new CurrentPushTokenReaderFactory(defaultToken), CurrentPushTokenWriterFactory.INSTANCE, defaultToken, ReturnValueResolver.INSTANCE);
    }

    public final LocalStorageProperty<Registration> getLastRegistration2() {
        Object property = this.lastRegistration$delegate.getValue(this, delegatedProperties[0]);
        return (LocalStorageProperty)property;
    }

    public final LocalStorageProperty<String> getCurrentPushToken() {
        return (LocalStorageProperty) this.currentPushToken$delegate.getValue(this, delegatedProperties[1]);
    }
    public static final kotlin.reflect.KProperty<Object>[] delegatedProperties;
}
