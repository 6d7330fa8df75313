/*
 * Waits for a BottomAppBar menu animation to finish and then calls the bar's G with the stored
 * menu view, index and animate flag, passing false as the last argument. A cancelled animation
 * skips that call.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarMenuAnimationListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;
    /**
     * Set by onAnimationCancel. Android also calls onAnimationEnd after a cancel, so this flag is
     * what keeps G from running in that case.
     */
    public boolean cancelled;
    public final boolean animate;
    public final ActionMenuView menuView;
    public final int index;

    public BottomAppBarMenuAnimationListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int index, boolean animate) {
        super();
        this.bar = bottomAppBar;
        this.menuView = actionMenuView;
        this.index = index;
        this.animate = animate;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            BottomAppBar bottomAppBar = this.bar;
            bottomAppBar.G(this.menuView, this.index, this.animate, false);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }
}
