/*
 * Handles window insets for a fragment's root view. It reads the system insets and picks a bar
 * color, then passes the top and bottom insets and the colors to the activity. Finally it paints
 * the root background and consumes the insets.
 */
package app.fragment;

import app.base2.MainActivityBase;

import collect.Intrinsics;

import androidx.core.graphics.Insets;

import app.insets.BarInsets;

import com.allevan.interfacekit.color.ColorScheme;
import com.allevan.interfacekit.color.ColorSchemeWrapper;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

public final class ThemedInsetsListener implements OnApplyWindowInsetsListener {
    public final MainActivityBase insetsApplier;
    public final BaseFragment fragment;
    public final View rootView;

    public ThemedInsetsListener(final MainActivityBase insetsApplier,final BaseFragment fragment,final View rootView) {
        super();
        this.insetsApplier = insetsApplier;
        this.fragment = fragment;
        this.rootView = rootView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(view, "<unused var>");
        final Insets systemInsets = insets.getInsets(15);
        Intrinsics.checkNotNullExpressionValue((Object)systemInsets, "getInsets(...)");
        final BaseFragment fragment = this.fragment;
        final ColorScheme colorScheme = fragment.getColorScheme();
        Integer color;
        // The color scheme takes precedence; getStatusBarColor supplies the first color only when
        // getColorScheme returns null.
        if (colorScheme != null) {
            color = new ColorSchemeWrapper(colorScheme).getColor();
        }
        else {
            color = fragment.getStatusBarColor();
        }
        // Only the top and bottom insets are passed on, and left and right are dropped. The status
        // bar color is always the second color, whatever the scheme.
        this.insetsApplier.applySystemBarInsets(new BarInsets(systemInsets.top, systemInsets.bottom), color, fragment.getStatusBarColor(), true);
        // The root background always uses the status bar color, even when a color scheme chose the
        // first color.
        this.rootView.setBackgroundColor(fragment.getStatusBarColor());
        // Returning CONSUMED means child views receive consumed insets.
        return WindowInsetsCompat.CONSUMED;
    }
}
