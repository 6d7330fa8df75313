/*
 * Listens to a BottomAppBar animation and, when it ends, sets the bar's m0 field back to null; the
 * start callback does nothing.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimatorResetListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public BottomAppBarAnimatorResetListener(BottomAppBar bottomAppBar) {
        super();
        this.bar = bottomAppBar;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        BottomAppBar bottomAppBar = this.bar;
        int ignored = BottomAppBar.w0;
        bottomAppBar.m0 = null;
    }
}
