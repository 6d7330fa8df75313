/*
 * Saves a Registration by encoding the value with the Registration serializer wrapped by Ae.a_2.c.
 * The Json instance comes from the service locator with the "localStorage" argument, and the text
 * goes into the container under its key.
 */
package app.notification;

import app.common.StorageContainer;
import app.common.StorageKey;

import app.di.locator.ServiceLocator;

import app.util.DateParser;

import com.allevan.core.notification.repository.Registration;

import java.util.Arrays;

public final class LastRegistrationWriter implements Sc.l_2
{
    public final StorageContainer container;
    public final StorageKey key;


    public LastRegistrationWriter(StorageContainer container, StorageKey key)
    {
        this.container = container;
        this.key       = key;
    }

    @Override
    public final Object f(Object p1)
    {
        // The Json instance is fetched on every write.
        String encodeToString = ((kotlinx.serialization.StringFormat) DateParser.unwrap(((app.di.container.DefaultContainer) ServiceLocator.container()).resolve(Tc.H_2.a.b(kotlinx.serialization.json.Json.class), "localStorage", (new app.di.binding.BindingParams(Arrays.copyOf(new Object[0], 0)))))).encodeToString(Ae.a_2.c(Registration.Companion.serializer()), p1);
        this.container.put(this.key, encodeToString);
        return kotlin.Unit.INSTANCE;
    }
}
