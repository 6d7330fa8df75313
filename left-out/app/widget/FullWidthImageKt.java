/*
 * Draws the full-width image. It picks the light or dark remote image from the current
 * Configuration and localizes the accessibility label as the content description. It then extends
 * the modifier with a semantics block built from a SemanticsAction and, when onClick is non-null,
 * a clickable wrapper around a DimensionSupplier, and renders through W_2.a. Both lambdas are
 * cached in the composer and rebuilt only when their single input changes. After the body, a
 * FullWidthImageContent is placed on the update scope so the same call can be repeated later.
 */
package app.widget;

import E0.o_2;

import Fc.D_2;

import N.J0_2;
import N.n_2;

import Sc.a_2;
import Sc.l_2;

import Tc.m_2;

import android.content.res.Configuration;

import app.interop.TextLocalizer;
import app.localization.LocalizationService2;

import com.allevan.interfacekit.widgets.initializer.FullWidthImageWidgetParameters;

import themeui.CompositionLocals;
import themeui.RemoteDrawables;

import v.W_2;

import z0.K_2;

public final class FullWidthImageKt {
    public static final void FullWidthImage(FullWidthImageWidgetParameters fullWidthImageWidgetParameters, a_2<D_2> onClick, Z.f_2 modifier, N.l_2 composer, int i) {
        int i2;
        m_2.e(fullWidthImageWidgetParameters, "params");
        m_2.e(modifier, "modifier");
        n_2 composerImpl = composer.o(420867306);
        // Each parameter owns a group of flag bits: params in mask 6, onClick in mask 48 and
        // modifier in mask 384. A group left at zero by the caller is filled here as changed (4,
        // 32, 256) or unchanged (2, 16, 128).
        if ((i & 6) == 0) {
            i2 = (composerImpl.j(fullWidthImageWidgetParameters) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.j(onClick) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.H(modifier) ? 256 : 128;
        }
        // The body is skipped only when all three parameters report unchanged, since 2|16|128 =
        // 146 under mask 147, and composerImpl.q() also returns true.
        if ((i2 & 147) == 146 && composerImpl.q()) {
            composerImpl.t();
        } else {
            // Masking uiMode with 48 isolates Configuration's night-mode bits, and 32 is the
            // night-yes value.
            boolean darkMode = (((Configuration) composerImpl.z(K_2.a_6)).uiMode & 48) == 32;
            FullWidthImageWidgetParameters.Image image = fullWidthImageWidgetParameters.image;
            // In night mode the dark image is used when one is provided.
            l0.b_2 painter = RemoteDrawables.rememberRemoteImagePainter(darkMode && image.dark != null ? image.dark : image.light, false, false, composerImpl, 0, 14);
            String contentDescription = TextLocalizer.localize((LocalizationService2) composerImpl.z(CompositionLocals.localization), fullWidthImageWidgetParameters.accessibilityLabel);
            composerImpl.I(-1606958700);
            Z.f_2 filledModifier = modifier.l(androidx.compose.foundation.layout.d_2.a);
            composerImpl.I(-1606961994);
            boolean descriptionChanged = composerImpl.H(contentDescription);
            Object semanticsBlock = composerImpl.e();
            if (descriptionChanged || semanticsBlock == N.l_2.a_2.a) {
                semanticsBlock = new SemanticsAction(contentDescription, 0);
                composerImpl.C(semanticsBlock);
            }
            l_2 function1 = (l_2) semanticsBlock;
            composerImpl.R(false);
            Z.f_2 semanticsModifier = o_2.a(filledModifier, function1);
            composerImpl.I(-1606957455);
            Z.f_2 clickableModifier;
            if (onClick == null) {
                clickableModifier = null;
            } else {
                composerImpl.I(276802365);
                boolean onClickChanged = composerImpl.H(onClick);
                Object clickBlock = composerImpl.e();
                if (onClickChanged || clickBlock == N.l_2.a_2.a) {
                    clickBlock = new DimensionSupplier(onClick, 0);
                    composerImpl.C(clickBlock);
                }
                a_2 clickAction = (a_2) clickBlock;
                composerImpl.R(false);
                clickableModifier = androidx.compose.foundation.c_2.b(semanticsModifier, null, null, false, clickAction, 28);
            }
            composerImpl.R(false);
            // Without a tap handler the semantics modifier is used as is, so the image receives no
            // click handling.
            if (clickableModifier == null) {
                clickableModifier = semanticsModifier;
            }
            composerImpl.R(false);
            W_2.a(painter, contentDescription, clickableModifier, null, w0.j_2.a_2.c, 0.0f, null, composerImpl, 24576, 104);
        }
        // The stored lambda captures the caller's original flags i, not the locally computed i2.
        J0_2 updateScope = composerImpl.T();
        if (updateScope != null) {
            updateScope.d = new FullWidthImageContent(fullWidthImageWidgetParameters, onClick, modifier, i);
        }
    }
}
