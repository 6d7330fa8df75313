/*
 * Styles and wires a screen's floating back and close buttons. The constructor reads once from
 * NavigationUtils whether the screen shows each button. bind() sets each button's description,
 * icon, tint and icon color from the ColorScheme, attaches click handlers through
 * ViewClickDebouncer, and makes the buttons visible where the flags allow. bind() calls
 * requireActivity, so the fragment must be attached to an activity by then.
 */
package app.toolbar;

import android.view.View;
import clicks.ViewClickDebouncer;

import navigation.NavigationUtils;

import dispatch.ClickDispatcher;

import clickadapters.ClickListenerAdapter;

import android.content.res.ColorStateList;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allevan.interfacekit.color.ColorScheme;
import com.allevan.interfacekit.ui.views.navigationcontrols.NavigateBackButton;
import com.allevan.interfacekit.ui.views.navigationcontrols.NavigateCloseButton;

public final class NavigationButtonsPresenter implements NavigationBinding {

    public final Fragment screen;
    public final NavigateBackButton backButton;
    public final NavigateCloseButton closeButton;
    public final ColorScheme topBarColor;
    /**
     * Both flags are fixed in the constructor, so later changes to the screen's navigation state
     * are not seen by bind.
     */
    public final boolean hasBackButton;
    public final boolean hasCloseButton;

    public NavigationButtonsPresenter(Fragment baseFragment2, NavigateBackButton navigateBackButton, NavigateCloseButton navigateCloseButton, ColorScheme colorScheme) {
        this.screen = baseFragment2;
        this.backButton = navigateBackButton;
        this.closeButton = navigateCloseButton;
        this.topBarColor = colorScheme;
        this.hasBackButton = NavigationUtils.hasBackButton(baseFragment2);
        this.hasCloseButton = NavigationUtils.hasCloseButton(baseFragment2);
    }

    @Override
    public final void bind() {
        // Back asks the hosting activity to handle back, while close navigates back from the
        // screen itself through BackClickListener.
        final ActivityBackClickListener backClickListener = new ActivityBackClickListener(this.screen.requireActivity());
        NavigateBackButton navigateBackButton = this.backButton;
        ColorScheme colorScheme = this.topBarColor;
        FloatingActionButton toolbarBack = navigateBackButton.binding.button;
        toolbarBack.setContentDescription(toolbarBack.getResources().getString(2131755038));
        toolbarBack.setImageResource(2131165363);
        // Both buttons take their background tint and icon color from the same scheme, so they
        // match each other.
        toolbarBack.setBackgroundTintList(ColorStateList.valueOf(colorScheme.backgroundColor()));
        toolbarBack.setColorFilter(colorScheme.foregroundColor());
        ViewClickDebouncer.debounceClick(toolbarBack, 1000, new ClickListenerAdapter(backClickListener, 2));
        final BackClickListener closeClickListener = new BackClickListener(this);
        NavigateCloseButton navigateCloseButton = this.closeButton;
        FloatingActionButton toolbarClose = navigateCloseButton.binding.button;
        toolbarClose.setContentDescription(toolbarClose.getResources().getString(2131755056));
        toolbarClose.setImageResource(2131165375);
        toolbarClose.setBackgroundTintList(ColorStateList.valueOf(colorScheme.backgroundColor()));
        toolbarClose.setColorFilter(colorScheme.foregroundColor());
        ViewClickDebouncer.debounceClick(toolbarClose, 1000, new ClickDispatcher(closeClickListener, 3));
        // Buttons are only switched on here, so a false flag leaves the
        // button's existing visibility in place.
        if (this.hasBackButton) {
            navigateBackButton.setVisibility(View.VISIBLE);
        }
        if (this.hasCloseButton) {
            navigateCloseButton.setVisibility(View.VISIBLE);
        }
    }
}
