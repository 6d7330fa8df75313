/*
 * Singleton that turns one map entry with a String key into key=value text, printing arrays
 * element by element instead of by identity.
 */
package app.util.format;

import Sc.l_2;

import Tc.m_2;

import java.util.Arrays;
import java.util.Map;

public final class MapEntryFormatter implements l_2 {
    public static final MapEntryFormatter INSTANCE = new MapEntryFormatter();

    public final Object f(Object obj) {
        String elemString;
        Map.Entry entry = (Map.Entry) obj;
        m_2.e(entry, "entry");
        // The key is cast to String, so any other key type throws ClassCastException; a null key
        // prints as null.
        String key = (String) entry.getKey();
        Object value = entry.getValue();
        // Each primitive array type needs its own Arrays.toString overload since none is an
        // Object[]; e.g. an int[] of 1 and 2 gives [1, 2].
        if (value instanceof boolean[]) {
            String arrayToString = Arrays.toString((boolean[]) value);
            m_2.d(arrayToString, "toString(...)");
            elemString = arrayToString;
        } else if (value instanceof char[]) {
            String arrayToString = Arrays.toString((char[]) value);
            m_2.d(arrayToString, "toString(...)");
            elemString = arrayToString;
        } else if (value instanceof byte[]) {
            String arrayToString = Arrays.toString((byte[]) value);
            m_2.d(arrayToString, "toString(...)");
            elemString = arrayToString;
        } else if (value instanceof short[]) {
            String arrayToString = Arrays.toString((short[]) value);
            m_2.d(arrayToString, "toString(...)");
            elemString = arrayToString;
        } else if (value instanceof int[]) {
            String arrayToString = Arrays.toString((int[]) value);
            m_2.d(arrayToString, "toString(...)");
            elemString = arrayToString;
        } else if (value instanceof float[]) {
            String arrayToString = Arrays.toString((float[]) value);
            m_2.d(arrayToString, "toString(...)");
            elemString = arrayToString;
        } else if (value instanceof long[]) {
            String arrayToString = Arrays.toString((long[]) value);
            m_2.d(arrayToString, "toString(...)");
            elemString = arrayToString;
        } else if (value instanceof double[]) {
            String arrayToString = Arrays.toString((double[]) value);
            m_2.d(arrayToString, "toString(...)");
            elemString = arrayToString;
        } else if (value instanceof Object[]) {
            String arrayToString = Arrays.toString((Object[]) value);
            m_2.d(arrayToString, "toString(...)");
            elemString = arrayToString;
        } else {
            // value.toString() is called directly, so a null value throws NullPointerException
            // here.
            elemString = value.toString();
        }
        // e.g. key size with an int[] of 3 and 4 gives size=[3, 4].
        return key + "=" + elemString;
    }
}
