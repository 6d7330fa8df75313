package app.notification;

import app.common.InstallationIdStore;
import app.common.Repository;
import app.common.StorageDelegate;
import app.common.StorageProperty;

import app.text.StringUtils;

import com.allevan.core.notification.repository.Registration;

public final class NotificationRepository extends Repository
{
    public final StorageDelegate lastRegistration$delegate;

    public final StorageDelegate currentPushToken$delegate;

    static {

        Tc.I_2 factory = Tc.H_2.a;
        // This order is relied on: index 0 is lastRegistration and index 1 is currentPushToken.
        ad.k_2[] $$delegatedProperties = new ad.k_2[]
        { factory.g(new Tc.y_2( NotificationRepository.class, "lastRegistration", "getLastRegistration()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0))
        , StringUtils.propertyReference( NotificationRepository.class, "currentPushToken", "getCurrentPushToken()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0, factory) };
        delegatedProperties = $$delegatedProperties;
    }

    public NotificationRepository(  final InstallationIdStore parent)
    {
        super("notificationRepository", parent);
        // lastRegistration has a null default and gets its own reader factory; the other factories
        // are shared instances.
        lastRegistration$delegate = new StorageDelegate(new LastRegistrationReaderFactory(), LastRegistrationWriterFactory.INSTANCE, null, ReturnValueMerger.INSTANCE);
        String defaultToken = new String();
        // The same empty string instance is both the reader's fallback and the delegate's default.
        currentPushToken$delegate = new StorageDelegate(new CurrentPushTokenReaderFactory(defaultToken), CurrentPushTokenWriterFactory.INSTANCE, defaultToken, ReturnValueResolver.INSTANCE);
    }

    public final StorageProperty<Registration> getLastRegistration2() {
        // Index 0 must stay the lastRegistration reference.
        Object property = this.lastRegistration$delegate.getValue(this, delegatedProperties[0]);
        return (StorageProperty)property;
    }
    public static final ad.k_2<Object>[] delegatedProperties;
}
