/*
 * Supplier whose a() returns one of two values by kind. Kind 0 gives a sealed-class serializer for
 * Badge covering EarnedBadge and UnearnedBadge. Any other kind gives the current theme's secondary
 * color.
 */
package app.badges;

import Sc.a_2;

import Tc.H_2;
import Tc.I_2;

import kotlin.reflect.KClass;

import com.allevan.interfacekit.color.ThemeColors;
import com.allevan.pelvalia.badges.data.Badge;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.SealedClassSerializer;

public final class BadgeSerializerProvider implements a_2 {
    public final int kind;

    public BadgeSerializerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        if (this.kind != 0) {
            ThemeColors.Companion.getClass();
            return ThemeColors.ThemeColorsCompanion.current().secondary.color;
        }
        I_2 classReferenceFactory = H_2.a;
        // The subclass array and the serializer array are matched by position, so EarnedBadge must
        // stay first in both. The serial name is the full Badge class name.
        return new SealedClassSerializer<>("com.allevan.pelvalia.badges.data.Badge", classReferenceFactory.b(Badge.class), new KClass[]{classReferenceFactory.b(Badge.EarnedBadge.class), classReferenceFactory.b(Badge.UnearnedBadge.class)}, new KSerializer[]{Badge.EarnedBadge.Companion.serializer(), Badge.UnearnedBadge.Companion.serializer()}, new Annotation[0]);
    }
}
