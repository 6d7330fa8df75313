/*
 * Value type pairing a screen name with a class name, both strings. Equality, hashing and toString
 * all use both fields, so two keys are equal exactly when both strings match.
 */
package app.injection;

import Tc.m_2;

public final class ScreenKey {
    public static final ScreenKeyCompanion Companion = new ScreenKeyCompanion();
    public final String name;
    public final String klass;

    public static final class ScreenKeyCompanion {
    }

    public ScreenKey(String name, String klass) {
        m_2.e(name, "name");
        m_2.e(klass, "klass");
        this.name = name;
        this.klass = klass;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenKey)) {
            return false;
        }
        ScreenKey screenKey = (ScreenKey) obj;
        if (!m_2.a(this.name, screenKey.name)) {
            return false;
        }
        if (!m_2.a(this.klass, screenKey.klass)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes with multiplier 31; e.g. name "a" (hash 97) and klass "b" (hash
        // 98) give 97*31+98 = 3105.
        return (this.name.hashCode() * 31) + this.klass.hashCode();
    }

    @Override
    public final String toString() {
        return "Screen(name=" + this.name + ", klass=" + this.klass + ")";
    }
}
