/*
 * Listener bound to one BottomAppBar that overrides only the animation start callback and acts on
 * the stored bar there.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarStartAnimationListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public BottomAppBarStartAnimationListener(BottomAppBar bottomAppBar) {
        super();
        this.bar = bottomAppBar;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.bar.getClass();
        throw null;
    }
}
