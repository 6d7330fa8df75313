package unnamed;

import E0.o_2;

import Fc.D_2;

import K.v_2;

import N.D0_2;
import N.J0_2;
import N.l_2$a_2$a;
import N.n_2;

import Sc.q_2;

import Tc.m_2;

import android.content.res.Configuration;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.semantics.AppendedSemanticsElement;
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import com.google.android.gms.internal.measurement.j0_2;

import themeui.CompositionLocals;
import composekit.ImagePainters;

import java.util.concurrent.atomic.AtomicInteger;

import localization.Localizer;

import texts.LocalizerKt;

import v.W_2;

import w0.G_2;
import w0.j_2$a_2$b;

import y0.g_2$a_2$a;
import y0.y_2$a;

import z0.K_2;

public final class ImageCardKt {

    /**
     * Shows one image in an outlined card. Each argument has a 3-bit slot in changedFlags starting
     * at bit 1 (imageLight 6, imageDark 48, up to modifier 100663296). A zero slot is compared
     * here, and a nonzero one is taken as given.
     */
    public static final void ImageCard(final String imageLight, final String imageDark, final String contentDescription, final boolean outlined, final boolean elevated, final long width, final long height, final Sc.a_2<D_2> factory, final Z.f_2 modifier, N.l_2 composer, int changedFlags) {
        String darkImage = imageDark;
        m_2.e(imageLight, "imageLight");
        m_2.e(modifier, "modifier");
        n_2 composerImpl = composer.o(1504990485);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composerImpl.H(imageLight) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= composerImpl.H(imageDark) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            dirty |= composerImpl.H(contentDescription) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            dirty |= composerImpl.c(outlined) ? 2048 : 1024;
        }
        if ((changedFlags & 24576) == 0) {
            dirty |= composerImpl.c(elevated) ? 16384 : 8192;
        }
        if ((196608 & changedFlags) == 0) {
            dirty |= composerImpl.h(width) ? 131072 : 65536;
        }
        if ((1572864 & changedFlags) == 0) {
            dirty |= composerImpl.h(height) ? 1048576 : 524288;
        }
        if ((12582912 & changedFlags) == 0) {
            dirty |= composerImpl.j(factory) ? 8388608 : 4194304;
        }
        if ((100663296 & changedFlags) == 0) {
            dirty |= composerImpl.H(modifier) ? 67108864 : 33554432;
        }
        // The mask keeps bit 0 and the low bit of each slot, so 38347922 means all nine arguments
        // are unchanged. The painter call passes dirty >> 6 & 0x3f0, moving the outlined slot to
        // bits 4-5 and elevated to bits 7-8.
        if ((38347923 & dirty) == 38347922 && composerImpl.q()) {
            composerImpl.t();
        } else {
            // The dark image is used when the device is in night mode and one is set.
            final l0.b_2 painter = ImagePainters.rememberImagePainter((((Configuration) composerImpl.z(K_2.a_6)).uiMode & 0x30) == 32 && imageDark != null ? darkImage : imageLight, outlined, elevated, composerImpl, dirty >> 6 & 0x3f0, 8);
            // Semantics below use this localized text, not the raw label; a null result picks
            // between the last two branches.
            String contentDescriptionOrDefault = LocalizerKt.localize((Localizer) composerImpl.z(CompositionLocals.localLocalizer), contentDescription);
            composerImpl.I(766144614);
            Object it = composerImpl.e();
            l_2$a_2$a empty = N.l_2.a_2.a;
            // The interaction source is created once, on the first pass, and reused afterwards.
            if (it == empty) {
                it = new y.j_2();
                composerImpl.C(it);
            }
            y.i cardInteractionSource = (y.i) it;
            composerImpl.R(false);
            composerImpl.I(766160391);
            Z.f_2 outlinedCardModifier = androidx.compose.foundation.layout.c_2.e(modifier, j0_2.s(2131099827, composerImpl), 0);
            Z.f_2 outlinedCardSemanticsModifier = Fe.a_2.p(outlinedCardModifier, j0_2.s(2131100490, composerImpl), F.f_2.a(j0_2.s(2131099740, composerImpl)), height, height, 4);
            Z.f_2 interactiveOutlinedCardModifier;
            // Semantics depend on inputs. With a tap action the card is clickable and labelled;
            // with only text the label replaces child semantics; with neither the card gets
            // ClearSemanticsLambda's semantics.
            if (factory != null) {
                composerImpl.I(1343429907);
                composerImpl.I(-1619230064);
                boolean isLabelAccessibilityLabel = composerImpl.H(contentDescriptionOrDefault);
                Object nextSlot = composerImpl.e();
                if (isLabelAccessibilityLabel || nextSlot == empty) {
                    nextSlot = new SemanticsLambda(contentDescriptionOrDefault, 0);
                    composerImpl.C(nextSlot);
                }
                Sc.l_2 labelSemantics = (Sc.l_2) nextSlot;
                composerImpl.R(false);
                Z.f_2 modifierClickable = o_2.a(outlinedCardSemanticsModifier, labelSemantics);
                composerImpl.I(-1619218876);
                // Bits 22-24 are the factory slot; only 8388608, "factory changed", forces a new
                // click wrapper.
                boolean isClicksToAccessibilityAction = (dirty & 29360128) == 8388608;
                Object nextSlot2 = composerImpl.e();
                if (isClicksToAccessibilityAction || nextSlot2 == empty) {
                    nextSlot2 = new C9.a_2(factory, 1);
                    composerImpl.C(nextSlot2);
                }
                Sc.a_2 finalOnClick = (Sc.a_2) nextSlot2;
                composerImpl.R(false);
                interactiveOutlinedCardModifier = androidx.compose.foundation.c_2.b(modifierClickable, cardInteractionSource, null, false, finalOnClick, 28);
                composerImpl.R(false);
            } else if (contentDescriptionOrDefault != null) {
                composerImpl.I(1343953900);
                composerImpl.I(-1619212160);
                Object nextSlot3 = composerImpl.e();
                if (nextSlot3 == empty) {
                    nextSlot3 = new ProjectLabelMapper(0);
                    composerImpl.C(nextSlot3);
                }
                Sc.l_2 mergedSemantics = (Sc.l_2) nextSlot3;
                composerImpl.R(false);
                AtomicInteger semanticsIds = o_2.a;
                Z.f_2 outlinedCardSemanticsModifier4 = outlinedCardSemanticsModifier.l(new AppendedSemanticsElement(mergedSemantics, true));
                composerImpl.I(-1619210498);
                boolean isLabelAccessibilityLabel2 = composerImpl.H(contentDescriptionOrDefault);
                Object nextSlot4 = composerImpl.e();
                if (isLabelAccessibilityLabel2 || nextSlot4 == empty) {
                    nextSlot4 = new Fe.c_2(contentDescriptionOrDefault, 1);
                    composerImpl.C(nextSlot4);
                }
                Sc.l_2 clearedSemantics = (Sc.l_2) nextSlot4;
                composerImpl.R(false);
                interactiveOutlinedCardModifier = outlinedCardSemanticsModifier4.l(new ClearAndSetSemanticsElement(clearedSemantics));
                composerImpl.R(false);
            } else {
                composerImpl.I(1344201993);
                composerImpl.I(-1619205564);
                Object nextSlot5 = composerImpl.e();
                if (nextSlot5 == empty) {
                    nextSlot5 = new ClearSemanticsLambda();
                    composerImpl.C(nextSlot5);
                }
                Sc.l_2 hiddenSemantics = (Sc.l_2) nextSlot5;
                composerImpl.R(false);
                interactiveOutlinedCardModifier = o_2.a(outlinedCardSemanticsModifier, hiddenSemantics);
                composerImpl.R(false);
            }
            composerImpl.R(false);
            G_2 rememberBoxMeasurePolicy = z.f_2.e(Z.a_2.a_3.a, false);
            int previousCompositeId = composerImpl.P;
            D0_2 previousCompositionScope = composerImpl.N();
            Z.f_2 boxModifier = Z.e_2.b(composerImpl, interactiveOutlinedCardModifier);
            y0.g_2.q.getClass();
            y_2$a constructorLambda = y0.g_2.a_2.b_5;
            composerImpl.p();
            if (composerImpl.O_3) {
                composerImpl.s(constructorLambda);
            } else {
                composerImpl.A();
            }
            Mc.a_2.m(composerImpl, y0.g_2.a_2.f, rememberBoxMeasurePolicy);
            Mc.a_2.m(composerImpl, y0.g_2.a_2.e_4, previousCompositionScope);
            g_2$a_2$a setCompositeKeyHash = y0.g_2.a_2.g;
            // The group update runs on the O_3 path or when the stored value differs from
            // previousCompositeId.
            if (composerImpl.O_3 || !m_2.a(composerImpl.e(), previousCompositeId)) {
                ImportanceFrameAdapter.updateGroup(previousCompositeId, composerImpl, previousCompositeId, setCompositeKeyHash);
            }
            Mc.a_2.m(composerImpl, y0.g_2.a_2.d_4, boxModifier);
            v_2.d(null, F.f_2.a(j0_2.s(2131099740, composerImpl)), null, K.l_2.c(j0_2.s(2131100490, composerImpl)), C6.e_2.c(1, width), V.b_2.b(-1590282661, new q_2() {
                @Override
                public final Object e(Object o, Object o2, Object i) {
                    z.k_2 outlinedCard = (z.k_2) o;
                    N.l_2 cardComposer = (N.l_2) o2;
                    int intValue = ((Number) i).intValue();
                    m_2.e(outlinedCard, "$this$OutlinedCard");
                    // When the flags equal 16 and q() returns true, drawing the image is skipped.
                    if ((intValue & 0x11) == 16 && cardComposer.q()) {
                        cardComposer.t();
                    } else {
                        FillElement fillModifier = androidx.compose.foundation.layout.d_2.a;
                        j_2$a_2$b constraintAlignment = w0.j_2.a_2.c;
                        W_2.a(painter, null, fillModifier, null, constraintAlignment, 0.0F, null, cardComposer, 25008, 104);
                    }
                    return D_2.a;
                }
            }, composerImpl), composerImpl, 196608, 5);
            composerImpl.R(true);
        }
        J0_2 endRestartGroup = composerImpl.T();
        // A restart hook is registered only when T() returns one; it repeats this call with the
        // original changedFlags.
        if (endRestartGroup != null) {
            endRestartGroup.d = new CardAdWidgetUpdater(imageLight, imageDark, contentDescription, outlined, elevated, width, height, factory, modifier, changedFlags);
        }
    }
}
