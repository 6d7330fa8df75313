/*
 * Holds two shared content objects, built once in the static initializer, each a V.a_2 wrapping a
 * singleton lambda with a fixed integer key and false. Both lambdas take a composer and an integer
 * flag word. When the flag's low two bits equal 2 and composer.q() returns true, they call only
 * composer.t(). Otherwise the empty lambda does nothing and the separator lambda draws a line.
 */
package app.list.ui;

import K.E_2;

import com.allevan.interfacekit.color.ColorScheme;
import com.allevan.interfacekit.color.AppColors;

import separators.SeparatorColorDefaults;

public final class ComposableSingletons {
    public static final V.a_2 emptyContent;
    public static final V.a_2 separatorContent;

    static {
        EmptyContentLambda emptyLambda = EmptyContentLambda.INSTANCE;
        emptyContent = new V.a_2(-1285849275, false, emptyLambda);
        SeparatorContentLambda separatorLambda = SeparatorContentLambda.INSTANCE;
        separatorContent = new V.a_2(-2142812434, false, separatorLambda);
    }

    public static final class EmptyContentLambda implements Sc.p_2 {
        public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

        @Override
        public final Object n(Object o, Object o1) {
            N.l_2 composer = (N.l_2) o;
            // Only the low two bits take part: flags 6 give 6 & 3 = 2 and reach the q() check,
            // while flags 1 give 1 and fall through with no drawing.
            if ((((Number) o1).intValue() & 3) == 2 && composer.q()) {
                composer.t();
            }
            return Fc.D_2.a;
        }
    }

    public static final class SeparatorContentLambda implements Sc.p_2 {
        public static final SeparatorContentLambda INSTANCE = new SeparatorContentLambda();

        @Override
        public final Object n(Object o, Object o1) {
            N.l_2 composer = (N.l_2) o;
            if ((((Number) o1).intValue() & 3) == 2 && composer.q()) {
                composer.t();
            } else {
                // The separator gets the base modifier passed through c_2.e with 24 and 0, a
                // thickness of 1, and a color looked up under the key "separator".
                Z.f_2 modifier = androidx.compose.foundation.layout.c_2.e(Z.f_2.a_2.r, 24, 0);
                float thickness = 1;
                ColorScheme colors = AppColors.current.components.scheme;
                colors.getClass();
                composer.I(-663062326);
                composer.I(-831452940);
                // The default argument for the color lookup is built only when e() returns the
                // sentinel N.l_2.a_2.a; it is then stored with C(). Otherwise the object returned
                // by e() is used as is.
                Object defaultValue = composer.e();
                if (defaultValue == N.l_2.a_2.a) {
                    defaultValue = new SeparatorColorDefaults(6);
                    composer.C(defaultValue);
                }
                Sc.a_2 separatorDefault = (Sc.a_2) defaultValue;
                composer.B();
                long color = colors.resolve("separator", separatorDefault, composer);
                composer.B();
                E_2.a(modifier, thickness, color, composer, 54);
            }
            return Fc.D_2.a;
        }
    }
}
