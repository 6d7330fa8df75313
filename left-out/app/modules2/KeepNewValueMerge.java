package app.modules2;

import app.common.ProjectUrlResolver;

import Sc.q_2;

import Tc.m_2;

public final class KeepNewValueMerge implements q_2 {
    public static final KeepNewValueMerge instance = new KeepNewValueMerge();

    /**
     * Discards the previous value and returns the new one. key must be a ProjectUrlResolver.
     */
    @Override
    public final Object e(Object key, Object previous, Object newValue) {
        ProjectUrlResolver it = (ProjectUrlResolver) key;
        m_2.e(it, "<unused var>");
        return newValue;
    }
}
