package app.notification;

import app.logging.Logger2;

import app.common.StorageContainer;
import app.common.StorageKey;

import app.data.StringFormat;

import app.condition.ConditionParameter;

import app.core.CoreServices;

import app.util.DateParser;

import java.util.Arrays;

/**
 * Reads the stored push token, falling back to defaultToken when the key holds nothing or decoding
 * yields null.
 */
public final class CurrentPushTokenReader implements Sc.a_2
{
    public final String defaultToken;
    public final StorageContainer container;
    public final StorageKey key;

    public CurrentPushTokenReader(StorageContainer container, StorageKey key, String defaultToken)
    {
        this.container = container;
        this.key       = key;

        this.defaultToken = defaultToken;
    }

    @Override
    public final Object a()
    {
        Object result = null;
        String stringValue    = this.container.read(this.key);
        if (stringValue != null)
        {
            ConditionParameter.Companion companion = ConditionParameter.Companion;
            Object[] parameters = new Object[0];
            Fc.D_2 unit = Fc.D_2.a;
            Ee.b_2 json = (Ee.b_2) DateParser.unwrap(((ec.b_2) CoreServices.getLocaleSettings()).c(Tc.H_2.a.b(Ee.b_2.class), unit, (new gc.a_2(Arrays.copyOf(parameters, 0)))));
            // Decoding failures are logged and rethrown, not replaced by the default.
            try
            {
                result = json.b(stringValue, Ae.a_2.c(De.A0_2.a));
            } catch (ze.g_2 exception)
            {
                Object[] logArguments = new Object[0];
                Logger2.log$default(((ec.b_2) CoreServices.getLocaleSettings()).a, StringFormat.format("String decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()), null, logArguments, 6);

                throw exception;
            }
        }

        return result != null ? result : this.defaultToken;
    }
}
