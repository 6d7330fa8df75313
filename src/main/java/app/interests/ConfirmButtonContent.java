/*
 * Composable lambda that reads the button title from InterestsState, resolves a color under "text"
 * and a text style under "confirmButton", and passes the three to T_2.a. Each lookup runs inside
 * its own replaceable group with a fixed key, so the composer can match these calls to their slots
 * on each recomposition.
 */
package app.interests;

import androidx.compose.ui.text.TextStyle;
import K.T_2;
import androidx.compose.runtime.Composer;
import com.allevan.interfacekit.color.ColorProvider;
import com.allevan.interfacekit.color.ColorSet;
import com.allevan.interfacekit.textstyle.subsystem.TextStyleNode;
import com.allevan.interfacekit.textstyle.subsystem.TextStyleSet;
import interest.InterestsState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lambdas.DefaultValueLambda;
import textstyles.TextStyleProvider;

/**
 * Content of the confirm button: its label, drawn with the "text" color and the "confirmButton" text style.
 */
public final class ConfirmButtonContent implements Function2 {
    public final ColorProvider.Interests $colorProvider;
    public final InterestsState $theme;
    public final TextStyleProvider.Interests $textStyleProvider;

    public ConfirmButtonContent(InterestsState theme, ColorProvider.Interests colorProvider, TextStyleProvider.Interests textStyleProvider) {
        this.$theme = theme;
        this.$colorProvider = colorProvider;
        this.$textStyleProvider = textStyleProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low two bits of the changed flags are 2 when no input changed. If the composer also
        // allows skipping, the whole body is skipped; for example, flags 6 (binary 110) mask to 2
        // and skip.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            InterestsState theme = this.$theme;
            ColorSet colors = this.$colorProvider.colors;
            composer.startReplaceableGroup(887192424);
            composer.startReplaceableGroup(1607744302);
            // The fallback color lambda is created only on the first composition and remembered,
            // so later recompositions pass the same instance to resolve.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new DefaultValueLambda(4);
                composer.updateRememberedValue(remembered);
            }
            Function0 defaultColor = (Function0) remembered;
            composer.endReplaceableGroup();
            long textColor = colors.resolve("text", defaultColor, composer);
            composer.endReplaceableGroup();
            TextStyleSet textStyles = this.$textStyleProvider;
            composer.startReplaceableGroup(-758041828);
            // The empty node array adds no extra style nodes to the lookup; bodyM is passed as the
            // preset.
            TextStyle style = textStyles.get("confirmButton", TextStyleSet.Preset.bodyM, new TextStyleNode[0], composer);
            composer.endReplaceableGroup();
            T_2.a(theme.buttonTitle, null, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530);
        }
        return Unit.INSTANCE;
    }
}
