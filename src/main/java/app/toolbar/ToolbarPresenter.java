/*
 * Sets up a KibaToolbar for a BaseFragment2 screen. It stores the lifecycle scope, colors and text
 * style on the toolbar, tints the back and close icons, fills and styles the title, and hides the
 * buttons the screen does not use. The constructor reads from NavigationUtils which buttons exist,
 * and bind() applies this. bind() calls getViewLifecycleOwner and requireActivity, so it must run
 * once the fragment's view exists.
 */
package app.toolbar;

import android.view.View;
import navigation.NavigationUtils;

import databinding.ToolbarBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleCoroutineScope;

import app.fragment.BaseFragment2;

import com.google.android.gms.internal.measurement.k2_2;
import com.allevan.interfacekit.color.ColorScheme;
import com.allevan.interfacekit.textstyle.subsystem.TextStyleNode;
import com.allevan.interfacekit.textstyle.subsystem.ResolvedTextStyle;
import com.allevan.interfacekit.textstyle.subsystem.TopBarTextStyle;
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar;

import app.textstyle.TextStyleApplier;

import app.di.locator.ServiceLocator;

import app.ui4.ColorResolver;

public final class ToolbarPresenter implements NavigationBinding {

    public final BaseFragment2 screen;
    public final KibaToolbar toolbar;
    public final ColorScheme topBarColor;
    public final TopBarTextStyle topBarTextStyle;
    public final String title;
    public final boolean hasBackButton;
    public final boolean hasCloseButton;

    public ToolbarPresenter(BaseFragment2 baseFragment2, KibaToolbar kibaToolbar, ColorScheme colorScheme, TopBarTextStyle topBarTextStyle, String titleText) {
        Intrinsics.checkNotNullParameter(colorScheme, "topBarColor");
        Intrinsics.checkNotNullParameter(topBarTextStyle, "topBarTextStyle");
        this.screen = baseFragment2;
        this.toolbar = kibaToolbar;
        this.topBarColor = colorScheme;
        this.topBarTextStyle = topBarTextStyle;
        this.title = titleText;
        this.hasBackButton = NavigationUtils.hasBackButton(baseFragment2);
        this.hasCloseButton = NavigationUtils.hasCloseButton(baseFragment2);
    }

    @Override
    public final void bind() {
        BaseFragment2 baseFragment2 = this.screen;
        final LifecycleCoroutineScope lifecycleScope = k2_2.f(baseFragment2.getViewLifecycleOwner());
        // Back asks the activity to handle back, while close navigates back from the screen itself
        // through NavigationUtils.
        final ActivityBackClickListener backClickListener = new ActivityBackClickListener(baseFragment2.requireActivity());
        final ScreenBackClickListener closeClickListener = new ScreenBackClickListener(baseFragment2);
        int stable = KibaToolbar.$stable;
        final KibaToolbar kibaToolbar = this.toolbar;
        kibaToolbar.getClass();
        final ColorScheme colorScheme = this.topBarColor;
        Intrinsics.checkNotNullParameter(colorScheme, "topBarColor");
        // The scope, scheme and text style are written into the toolbar's own fields in addition
        // to styling its views here.
        kibaToolbar.lifecycleScope = lifecycleScope;
        kibaToolbar.topBarColor = colorScheme;
        TopBarTextStyle textStyle = this.topBarTextStyle;
        kibaToolbar.topBarTextStyle = textStyle;
        ToolbarBinding toolbarBinding = kibaToolbar.binding;
        toolbarBinding.root.setBackgroundColor(colorScheme.backgroundColor());
        final ColorStateList valueOf = ColorStateList.valueOf(colorScheme.foregroundColor());
        AppCompatImageView appCompatImageView = toolbarBinding.backButton;
        appCompatImageView.setImageTintList(valueOf);
        appCompatImageView.setOnClickListener(backClickListener);
        // Close gets its own ColorStateList, built from the same foreground color as back.
        final ColorStateList closeTint = ColorStateList.valueOf(colorScheme.foregroundColor());
        AppCompatImageView closeImageView = toolbarBinding.closeButton;
        closeImageView.setImageTintList(closeTint);
        closeImageView.setOnClickListener(closeClickListener);
        // The title color is resolved for the scheme's "title" key through the service container,
        // with the scheme's fallbackColor passed in.
        final int titleColor = ColorResolver.resolveColor(ServiceLocator.container(), colorScheme.colorKey("title"), colorScheme.fallbackColor);
        TextView textView = toolbarBinding.titleView;
        textView.setTextColor(titleColor);
        textView.setText(this.title);
        // The text style is applied only when both the style and its title node exist; otherwise
        // the title keeps its existing font settings, with only color and text set.
        if (textStyle != null) {
            final TextStyleNode textStyleNode = textStyle.titleStyle;
            if (textStyleNode != null) {
                TextStyleApplier.apply(textView, textStyleNode.resolve("normal", ResolvedTextStyle.TextStyleType.titleS));
            }
        }
        // A missing button takes no space.
        if (!this.hasBackButton) {
            appCompatImageView.setVisibility(View.GONE);
        }
        if (!this.hasCloseButton) {
            closeImageView.setVisibility(View.GONE);
        }
        // The toolbar is made visible only when at least one button shows; with neither, its
        // visibility stays as it was, even if it has a title.
        if (this.hasBackButton || this.hasCloseButton) {
            kibaToolbar.setVisibility(View.VISIBLE);
        }
    }
}
