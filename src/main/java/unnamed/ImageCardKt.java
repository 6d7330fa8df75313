/*
 * Draws an image inside an outlined card. First it resolves change flags for nine arguments and
 * skips the body when none changed. Otherwise it picks the light or dark image, localizes the
 * label, and builds the card modifier for the clickable case, the labelled case or the bare case.
 * It then emits a box node that holds an `OutlinedCard`, which draws the painter with crop
 * scaling. At the end the restart scope gets a `CardAdWidgetUpdater`, so the same call can be
 * replayed. Both `CardAdWidgetContent` and `ImageWidgetContent` call this.
 */
package unnamed;

import E0.o_2;

import kotlin.Unit;

import composekit.CardsKt;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import localization.LocalizationService2;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function3;

import Tc.m_2;

import android.content.res.Configuration;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.AppendedSemanticsElement;
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import com.google.android.gms.internal.measurement.j0_2;

import composekit.ImagePainters;

import java.util.concurrent.atomic.AtomicInteger;

import texts.LocalizerKt;

import v.W_2;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import z0.K_2;

public final class ImageCardKt {

    /**
     * Each argument owns a bit slot in `changedFlags`, three bits wide and starting at bit 1: the
     * light image uses 6, the dark image 48, the label 384, and so on up to the modifier at
     * 100663296.
     */
    public static final void ImageCard(final String imageLight, final String imageDark, final String contentDescription, final boolean outlined, final boolean elevated, final long width, final long height, final kotlin.jvm.functions.Function0<Unit> factory, final androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changedFlags) {
        String darkImage = imageDark;
        m_2.e(imageLight, "imageLight");
        m_2.e(modifier, "modifier");
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(1504990485);
        int dirty;
        // When the caller left a slot at zero, the composer compares that argument. It adds the
        // slot's high bit if the value changed, or its low bit if not; for the light image that is
        // 4 or 2.
        if ((changedFlags & 6) == 0) {
            dirty = (composerImpl.changed(imageLight) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= composerImpl.changed(imageDark) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            dirty |= composerImpl.changed(contentDescription) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            dirty |= composerImpl.changed(outlined) ? 2048 : 1024;
        }
        if ((changedFlags & 24576) == 0) {
            dirty |= composerImpl.changed(elevated) ? 16384 : 8192;
        }
        if ((196608 & changedFlags) == 0) {
            dirty |= composerImpl.changed(width) ? 131072 : 65536;
        }
        if ((1572864 & changedFlags) == 0) {
            dirty |= composerImpl.changed(height) ? 1048576 : 524288;
        }
        // The action is checked with `changedInstance`, which compares by reference.
        if ((12582912 & changedFlags) == 0) {
            dirty |= composerImpl.changedInstance(factory) ? 8388608 : 4194304;
        }
        if ((100663296 & changedFlags) == 0) {
            dirty |= composerImpl.changed(modifier) ? 67108864 : 33554432;
        }
        // The constant 38347922 is the sum of the low unchanged bits of all nine slots, so
        // skipping needs every argument unchanged, bit 1 clear and a composer that allows
        // skipping.
        if ((38347923 & dirty) == 38347922 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The dark image is used when the device is in night mode and one is set.
            final androidx.compose.ui.graphics.painter.Painter painter = ImagePainters.rememberImagePainter((((Configuration) composerImpl.consume(K_2.a_6)).uiMode & 0x30) == 32 && imageDark != null ? darkImage : imageLight, outlined, elevated, composerImpl, dirty >> 6 & 0x3f0, 8);
            // The label goes through the current localizer, and the result may be null. That
            // result, not the raw label, chooses the semantics branch below.
            String contentDescriptionOrDefault = LocalizerKt.localize((LocalizationService2) composerImpl.consume(LocalizerKt.getLocalLocalizer()), contentDescription);
            composerImpl.startReplaceableGroup(766144614);
            Object it = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The interaction source is created once for this position and reused on every later
            // recomposition.
            if (it == empty) {
                it = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                composerImpl.updateRememberedValue(it);
            }
            androidx.compose.foundation.interaction.MutableInteractionSource cardInteractionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) it;
            composerImpl.endReplaceableGroup();
            composerImpl.startReplaceableGroup(766160391);
            androidx.compose.ui.Modifier outlinedCardModifier = androidx.compose.foundation.layout.c_2.e(modifier, j0_2.s(2131099827, composerImpl), 0);
            androidx.compose.ui.Modifier outlinedCardSemanticsModifier = Fe.a_2.p(outlinedCardModifier, j0_2.s(2131100490, composerImpl), F.f_2.a(j0_2.s(2131099740, composerImpl)), height, height, 4);
            androidx.compose.ui.Modifier interactiveOutlinedCardModifier;
            // A click action wins over a label. A card with a label but no action only gets
            // semantics, and a card with neither gets the bare clearing block.
            if (factory != null) {
                composerImpl.startReplaceableGroup(1343429907);
                composerImpl.startReplaceableGroup(-1619230064);
                boolean isLabelAccessibilityLabel = composerImpl.changed(contentDescriptionOrDefault);
                Object nextSlot = composerImpl.rememberedValue();
                // The label block is rebuilt only when the localized text changes, so an unchanged
                // label reuses the remembered lambda.
                if (isLabelAccessibilityLabel || nextSlot == empty) {
                    nextSlot = new SemanticsLambda(contentDescriptionOrDefault, 0);
                    composerImpl.updateRememberedValue(nextSlot);
                }
                kotlin.jvm.functions.Function1 labelSemantics = (kotlin.jvm.functions.Function1) nextSlot;
                composerImpl.endReplaceableGroup();
                androidx.compose.ui.Modifier modifierClickable = o_2.a(outlinedCardSemanticsModifier, labelSemantics);
                composerImpl.startReplaceableGroup(-1619218876);
                // The mask 29360128 covers the action slot plus the bit above it. Only the value
                // 8388608, meaning the action changed, forces a new `ClickAction`.
                boolean isClicksToAccessibilityAction = (dirty & 29360128) == 8388608;
                Object nextSlot2 = composerImpl.rememberedValue();
                if (isClicksToAccessibilityAction || nextSlot2 == empty) {
                    nextSlot2 = new ClickAction(factory);
                    composerImpl.updateRememberedValue(nextSlot2);
                }
                kotlin.jvm.functions.Function0 finalOnClick = (kotlin.jvm.functions.Function0) nextSlot2;
                composerImpl.endReplaceableGroup();
                interactiveOutlinedCardModifier = androidx.compose.foundation.c_2.b(modifierClickable, cardInteractionSource, null, false, finalOnClick, 28);
                composerImpl.endReplaceableGroup();
            } else if (contentDescriptionOrDefault != null) {
                composerImpl.startReplaceableGroup(1343953900);
                composerImpl.startReplaceableGroup(-1619212160);
                Object nextSlot3 = composerImpl.rememberedValue();
                if (nextSlot3 == empty) {
                    nextSlot3 = new ProjectLabelMapper(0);
                    composerImpl.updateRememberedValue(nextSlot3);
                }
                kotlin.jvm.functions.Function1 mergedSemantics = (kotlin.jvm.functions.Function1) nextSlot3;
                composerImpl.endReplaceableGroup();
                // The true flag merges child semantics into this node.
                // `ClearAndSetSemanticsElement` then replaces them with only the label block.
                androidx.compose.ui.Modifier outlinedCardSemanticsModifier4 = outlinedCardSemanticsModifier.then(new AppendedSemanticsElement(true, mergedSemantics));
                composerImpl.startReplaceableGroup(-1619210498);
                boolean isLabelAccessibilityLabel2 = composerImpl.changed(contentDescriptionOrDefault);
                Object nextSlot4 = composerImpl.rememberedValue();
                if (isLabelAccessibilityLabel2 || nextSlot4 == empty) {
                    nextSlot4 = new SemanticsLambda(contentDescriptionOrDefault, 0);
                    composerImpl.updateRememberedValue(nextSlot4);
                }
                kotlin.jvm.functions.Function1 clearedSemantics = (kotlin.jvm.functions.Function1) nextSlot4;
                composerImpl.endReplaceableGroup();
                interactiveOutlinedCardModifier = outlinedCardSemanticsModifier4.then(new ClearAndSetSemanticsElement(clearedSemantics));
                composerImpl.endReplaceableGroup();
            } else {
                composerImpl.startReplaceableGroup(1344201993);
                composerImpl.startReplaceableGroup(-1619205564);
                Object nextSlot5 = composerImpl.rememberedValue();
                if (nextSlot5 == empty) {
                    nextSlot5 = new ClearSemanticsLambda();
                    composerImpl.updateRememberedValue(nextSlot5);
                }
                kotlin.jvm.functions.Function1 hiddenSemantics = (kotlin.jvm.functions.Function1) nextSlot5;
                composerImpl.endReplaceableGroup();
                interactiveOutlinedCardModifier = o_2.a(outlinedCardSemanticsModifier, hiddenSemantics);
                composerImpl.endReplaceableGroup();
            }
            composerImpl.endReplaceableGroup();
            // The box layout is written out by hand. A node is created on first insertion and
            // reused afterwards, and then the measure policy, composition locals and modifier are
            // set on it.
            MeasurePolicy rememberBoxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(Z.a_2.a_3.a, false, composerImpl, 0);
            int previousCompositeId = composerImpl.getCompoundKeyHash();
            CompositionLocalMap previousCompositionScope = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxModifier = Z.e_2.b(composerImpl, interactiveOutlinedCardModifier);
            y0.g_2.q.getClass();
            Function0 constructorLambda = y0.g_2.a_2.b_5;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructorLambda);
            } else {
                composerImpl.useNode();
            }
            Mc.a_2.m(composerImpl, y0.g_2.a_2.f, rememberBoxMeasurePolicy);
            Mc.a_2.m(composerImpl, y0.g_2.a_2.e_4, previousCompositionScope);
            Function2 setCompositeKeyHash = y0.g_2.a_2.g;
            // The key hash is applied only on insertion or when the remembered value differs,
            // which avoids repeating the same update each pass.
            if (composerImpl.getInserting() || !m_2.a(composerImpl.rememberedValue(), previousCompositeId)) {
                composerImpl.updateRememberedValue(previousCompositeId); composerImpl.apply(previousCompositeId, setCompositeKeyHash);
            }
            Mc.a_2.m(composerImpl, y0.g_2.a_2.d_4, boxModifier);
            // The content lambda is wrapped through `V.b_2.b` with a fixed key. The third argument
            // receives the value named `width`.
            CardsKt.OutlinedCard(F.f_2.a(j0_2.s(2131099740, composerImpl)), 1, width, (Function3) V.b_2.b(-1590282661, new Function3() {
                @Override
                public final Object invoke(Object o, Object o2, Object i) {
                    androidx.compose.foundation.layout.ColumnScope outlinedCard = (androidx.compose.foundation.layout.ColumnScope) o;
                    androidx.compose.runtime.Composer cardComposer = (androidx.compose.runtime.Composer) o2;
                    int intValue = ((Number) i).intValue();
                    m_2.e(outlinedCard, "$this$OutlinedCard");
                    // The inner content skips when bits 0x11 read 16 and its composer allows
                    // skipping. Otherwise it draws the painter with crop scaling and
                    // `fillModifier`.
                    if ((intValue & 0x11) == 16 && cardComposer.getSkipping()) {
                        cardComposer.skipToGroupEnd();
                    } else {
                        Modifier fillModifier = androidx.compose.foundation.layout.d_2.a;
                        ContentScale constraintAlignment = ContentScale.Companion.getCrop();
                        W_2.a(painter, null, fillModifier, null, constraintAlignment, 0.0F, null, cardComposer, 25008, 104);
                    }
                    return Unit.INSTANCE;
                }
            }, composerImpl), composerImpl, 0);
            composerImpl.endNode();
        }
        // The restart scope is null when nothing needs it; otherwise it replays the call with the
        // original, unresolved `changedFlags`.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CardAdWidgetUpdater(imageLight, imageDark, contentDescription, outlined, elevated, width, height, factory, modifier, changedFlags));
        }
    }
}
