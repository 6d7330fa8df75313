/*
 * Reads the last saved Registration by looking up the string under a key in a StorageContainer. It
 * decodes the string with the Registration serializer wrapped by Ae.a_2.c, using a Json instance
 * from the service locator. With no default kept here, it returns null when the key holds nothing.
 */
package app.notification;

import app.log.Logger2;

import app.common.StorageContainer;
import app.common.StorageKey;

import strings.StringConcat;

import conditions.ConditionParameter;

import app.di.locator.ServiceLocator;

import app.util.DateParser;

import com.allevan.core.notification.repository.Registration;

import java.util.Arrays;

public final class LastRegistrationReader implements Sc.a_2
{
    public final StorageContainer container;
    public final StorageKey key;

    public LastRegistrationReader(StorageContainer container, StorageKey key)
    {
        this.container = container;
        this.key       = key;
    }

    @Override
    public final Object a()
    {
        Object result = null;
        String stringValue    = this.container.get(this.key);
        if (stringValue != null)
        {
            ConditionParameter.Companion companion = ConditionParameter.Companion;
            Object[] parameters = new Object[0];
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            // Json is looked up only on reads that find a stored string.
            kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) DateParser.unwrap(((app.di.container.DefaultContainer) ServiceLocator.container()).resolve(Tc.H_2.a.b(kotlinx.serialization.json.Json.class), unit, (new app.di.binding.BindingParams(Arrays.copyOf(parameters, 0)))));
            try
            {
                result = json.decodeFromString(Ae.a_2.c(Registration.Companion.serializer()), stringValue);
            } catch (kotlinx.serialization.SerializationException exception)
            {
                Object[] logArguments = new Object[0];
                // The log line names ConditionParameter.Companion's class and appends the
                // exception message; the same SerializationException then goes back to the caller.
                Logger2.logError(((app.di.container.DefaultContainer) ServiceLocator.container()).logger, StringConcat.concat("String decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()), null, logArguments, 6);

                throw exception;
            }
        }

        return result;
    }
}
