package app.modules2;

import localstorage.LocalStorage;

import kotlin.jvm.functions.Function3;

import Tc.m_2;

public final class KeepNewValueMerge implements Function3 {
    public static final KeepNewValueMerge instance = new KeepNewValueMerge();

    /**
     * Discards the previous value and returns the new one. key must be the storage node.
     */
    @Override
    public final Object invoke(Object key, Object previous, Object newValue) {
        LocalStorage it = (LocalStorage) key;
        m_2.e(it, "<unused var>");
        return newValue;
    }
}
