package app.notification;

import app.common.StorageContainer;
import app.common.StorageKey;

import app.core.CoreServices;

import app.util.DateParser;

import java.util.Arrays;

public final class CurrentPushTokenWriter implements Sc.l_2
{

    public final StorageContainer container;
    public final StorageKey key;


    public CurrentPushTokenWriter(StorageContainer container, StorageKey key)
    {
        this.container = container;
        this.key       = key;

    }

    @Override
    public final Object f(Object p1)
    {
        // Must use the same element serializer as CurrentPushTokenReader; otherwise stored tokens
        // fail to decode, and that reader rethrows the error.
        String encodeToString = ((ze.i) DateParser.unwrap(((ec.b_2) CoreServices.getLocaleSettings()).c(Tc.H_2.a.b(Ee.b_2.class), "localStorage", (new gc.a_2(Arrays.copyOf(new Object[0], 0)))))).c(Ae.a_2.c(De.A0_2.a), p1);
        this.container.write(this.key, encodeToString);
        return Fc.D_2.a;
    }
}
