/*
 * Draws one icon, loaded from the iconText string through RemoteImage, inside a box node that uses
 * FillElement as its modifier. e receives the card scope, the composer and a flag word. It either
 * calls only composer.t(), or builds the box and then the icon. The box setup runs in a fixed
 * order: read hash and locals, call p(), create or reuse the node, then set policy, locals, hash
 * and modifier. It finishes with G().
 */
package app.list.ui;

import M6.V_2;

import N.D0_2;

import androidx.compose.foundation.layout.FillElement;

import com.allevan.interfacekit.color.AppColors;
import com.allevan.interfacekit.color.ColorScheme;

import icons.IconColorDefaults;

import images.RemoteImage;

import w0.G_2;

import y0.g_2$a_2$a;
import y0.y_2$a;

public final class IconCardContent implements Sc.q_2 {
    public final String iconText;

    public IconCardContent(String iconText) {
        this.iconText = iconText;
    }

    @Override
    public final Object e(Object o, Object o1, Object o2) {
        z.k_2 cardScope = (z.k_2) o;
        N.l_2 composer = (N.l_2) o1;
        int changed = ((Number) o2).intValue();
        Tc.m_2.e(cardScope, "$this$Card");
        // The mask 0x11 keeps bits 0 and 4. Flags 16 give 16 and can reach the q() check; flags 17
        // give 17 and always draw.
        if ((changed & 0x11) == 16 && composer.q()) {
            composer.t();
        } else {
            Z.f_2.a_2 modifierCompanion = Z.f_2.a_2.r;
            FillElement fillElement = androidx.compose.foundation.layout.d_2.c;
            G_2 boxPolicy = z.f_2.e(Z.a_2.a_3.e, false);
            int hash = composer.D();
            D0_2 locals = composer.x();
            Z.f_2 boxModifier = Z.e_2.b(composer, fillElement);
            y0.g_2.q.getClass();
            y_2$a nodeConstructor = y0.g_2.a_2.b_5;
            // r() must not be null: in that case V_2.y() runs and then null is thrown, which
            // raises a NullPointerException before any node is started.
            if (composer.r() == null) {
                V_2.y();
                throw null;
            }
            composer.p();
            // k() decides between s(nodeConstructor) and A(). The four setters below run in both
            // cases.
            if (composer.k()) {
                composer.s(nodeConstructor);
            } else {
                composer.A();
            }
            Mc.a_2.m(composer, y0.g_2.a_2.f, boxPolicy);
            Mc.a_2.m(composer, y0.g_2.a_2.e_4, locals);
            g_2$a_2$a setHash = y0.g_2.a_2.g;
            // The hash is written through C() and v() only when k() is true or the value from e()
            // differs. For example, an unchanged hash with k() false skips both calls.
            if (composer.k() || !Tc.m_2.a(composer.e(), hash)) {
                composer.C(hash);
                composer.v(setHash, hash);
            }
            Mc.a_2.m(composer, y0.g_2.a_2.d_4, boxModifier);
            l0.b_2 painter = RemoteImage.rememberRemoteImagePainter(iconText, false, false, composer, 0, 14);
            Z.f_2 iconModifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 22);
            ColorScheme iconColors = AppColors.current.icons.content.scheme;
            iconColors.getClass();
            composer.I(-514049236);
            composer.I(-1115128178);
            // The icon's color default is created once, as IconColorDefaults(8), when e() returns
            // the sentinel, and is stored with C(). The icon itself is sized with 22 and colored
            // under the key "icon".
            Object defaultValue = composer.e();
            if (defaultValue == N.l_2.a_2.a) {
                defaultValue = new IconColorDefaults(8);
                composer.C(defaultValue);
            }
            Sc.a_2 iconDefault = (Sc.a_2) defaultValue;
            composer.B();
            long iconColor = iconColors.resolve("icon", iconDefault, composer);
            composer.B();
            K.G_2.a(painter, null, iconModifier, iconColor, composer, 432);
            composer.G();
        }
        return Fc.D_2.a;
    }
}
