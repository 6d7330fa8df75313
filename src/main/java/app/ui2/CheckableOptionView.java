/*
 * Inflates a row holding a CheckBox and a MaterialTextView title, and styles both from the theme
 * color and text style nodes. It acts as a Checkable whose checked flag drives both its own
 * drawable state and the binding. setChecked stores the flag, pushes it to the binding and
 * refreshes drawable state. toggle goes through setChecked, so every change takes the same path.
 */
package app.ui2;

import B8.g_2;
import Tc.m_2;
import app.di.locator.ServiceLocator;
import app.locale.LocaleSettings;
import com.allevan.interfacekit.textstyle.subsystem.TextStyles;
import app.textstyle.TextStyleApplier;
import app.ui.binding.CardBinding;
import app.ui4.ColorResolver;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;
import com.allevan.interfacekit.color.ColorNodes;
import com.allevan.interfacekit.color.ThemeColors;
import com.allevan.interfacekit.textstyle.subsystem.ResolvedTextStyle;
import com.allevan.interfacekit.textstyle.subsystem.TextStyleNode;

import java.util.ArrayList;

public final class CheckableOptionView extends LinearLayout implements Checkable {
    /**
     * Merged into the drawable state whenever checked is true, so state lists on this view see it.
     */
    public static final int[] checkedStateSet = {android.R.attr.state_checked};
    public boolean checked;
    public final CardBinding binding;

    private static final Companion Companion = new Companion();

    public CheckableOptionView(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(2131427403, this);
        // viewId tracks the lookup in progress. It stays at the checkbox id if that lookup returns
        // null, and moves to the title id before the second lookup, so the exception below names
        // whichever view was missing.
        int viewId = 2131231045;
        CompoundButton button = (CheckBox) g_2.q(this, 2131231045);
        if (button != null) {
            viewId = 2131231046;
            MaterialTextView title = (MaterialTextView) g_2.q(this, 2131231046);
            if (title != null) {
                // binding is assigned only on this path, and every other path ends in the throw,
                // so a constructed instance always has a binding.
                this.binding = new CardBinding(this, button, title, 0);
                ColorNodes.FilterOptionNode.ItemNode colorStore = ColorNodes.filterOption.item;
                colorStore.getClass();
                LocaleSettings locale = ServiceLocator.container();
                ArrayList list = colorStore.lookup("name");
                ThemeColors.Companion.getClass();
                title.setTextColor(ColorResolver.resolveColor(locale, list, ThemeColors.Defaults.current().primary.muted));
                TextStyleNode textStyle = TextStyles.filterOption.item;
                textStyle.getClass();
                TextStyleApplier.apply(title, textStyle.resolve("name", ResolvedTextStyle.TextStyleType.bodyXL));
                Drawable uncheckedDrawable = context.getDrawable(2131165355);
                Drawable checkedDrawable = context.getDrawable(2131165354);
                StateListDrawable stateList = new StateListDrawable();
                // The two states exclude each other, the minus sign meaning not checked, so
                // exactly one of the two drawables matches the checkbox at any time.
                stateList.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
                stateList.addState(new int[]{-android.R.attr.state_checked}, uncheckedDrawable);
                button.setButtonDrawable(stateList);
                button.setButtonTintList(colorStore.tint.stateList());
                return;
            }
        }
        String resourceName = getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean isChecked() {
        return this.checked;
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so that the single merged checked state fits in the array.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (this.checked) {
            View.mergeDrawableStates(drawableState, checkedStateSet);
        }
        m_2.b(drawableState);
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // The field is set before the refresh calls, so onCreateDrawableState reads the new value.
        this.checked = checked;
        CardBinding cardBinding = this.binding;
        ((CheckBox) cardBinding.root).setChecked(checked);
        ((CheckBox) cardBinding.root).refreshDrawableState();
        refreshDrawableState();
    }

    public final void setTitle(String title) {
        m_2.e(title, "title");
        this.binding.title.setText(title);
    }

    @Override
    public final void toggle() {
        setChecked(!this.checked);
    }

    public static final class Companion {
    }
}
