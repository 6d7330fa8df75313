/*
 * A radio button offering one reminder interval. The constructor resolves its colors from the
 * current theme once, styles its text and padding, and gives it a fresh view id. setup then binds
 * a ReminderIntervalViewData, shows its text and tints the button from the two stored colors.
 * setup must run before the interval is read.
 */
package event.reminder;

import app.ui4.ColorResolver;

import app.common.ColorStateFactory;

import app.di.locator.ServiceLocator;

import com.allevan.interfacekit.textstyle.subsystem.TextStyles;

import app.textstyle.TextStyleApplier;

import app.ui.BaseRadioButton;

import app.ui3.DpConverter;

import com.allevan.interfacekit.color.ThemeColors;

import com.allevan.interfacekit.textstyle.subsystem.ResolvedTextStyle;

import com.allevan.interfacekit.textstyle.subsystem.TextStyleNode;

import android.content.Context;

import android.view.View;

import android.widget.RadioGroup;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;


public final class ReminderIntervalRadioButton extends BaseRadioButton {
    public ReminderIntervalViewData interval;
    /**
     * Kept as fields because the tint is built only in setup, after construction.
     */
    public final int buttonColor;
    public final int borderColor;

    public ReminderIntervalRadioButton(Context context) {
        super(context, null);
        ThemeColors colors = ThemeColors.current();
        TextStyleNode textStyles = TextStyles.root;
        app.di.container.DefaultContainer scope = ServiceLocator.getContainer();
        ArrayList candidates = colors.candidates("radioButton");
        // Each color is resolved from the theme's candidates for one key, with a default theme
        // color as the last argument; the border and text colors follow the same pattern.
        buttonColor = ColorResolver.resolve(scope, candidates, ThemeColors.Companion.getDefaults().accent.secondary);
        borderColor = ColorResolver.resolve(
                ServiceLocator.getContainer(), colors.candidates("radioButtonBorder"), ThemeColors.Companion.getDefaults().content.secondary);
        // RadioGroup tracks its checked child by view id, so each button needs a distinct one.
        setId(View.generateViewId());
        setTextColor(ColorResolver.resolve(
                ServiceLocator.getContainer(), colors.candidates("text"), ThemeColors.Companion.getDefaults().content.primary));
        TextStyleApplier.apply(this, textStyles.resolve("option", ResolvedTextStyle.TextStyleType.bodyXL));
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(context, null);
        // 12 dp on all four sides, converted to pixels.
        int paddingValue = DpConverter.toPx(12);
        setPadding(paddingValue, paddingValue, paddingValue, paddingValue);
        setLayoutParams(params);
    }

    /**
     * Throws UninitializedPropertyAccessException until setup or the setter has stored a non-null
     * interval.
     */
    public final ReminderIntervalViewData getInterval$event_release() {
        ReminderIntervalViewData value = interval;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interval");
            throw null;
        }
        return value;
    }

    public final void setInterval$event_release(ReminderIntervalViewData interval) {
        this.interval = interval;
    }

    /**
     * Needs a non-null interval. The value is stored first and its text read next, so null leaves
     * the field null and then fails with NullPointerException.
     */
    public final void setup(ReminderIntervalViewData interval) {
        setInterval$event_release(interval);
        setText(interval.text);
        setButtonTintList(ColorStateFactory.create(borderColor, buttonColor));
    }
}
