/*
 * Callback given to a FloatingActionButton. When its a method runs, it sets the button's
 * horizontal translation to the bar's C applied to the stored offset. It then passes the button's
 * m a second, nested callback together with true.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTranslationCallback extends FloatingActionButton.a_2 {

    public final BottomAppBar bar;
    /**
     * Fixed at construction and passed to the bar's C each time a runs.
     */
    public final int offset;

    public FabTranslationCallback(BottomAppBar bottomAppBar, int offset) {
        this.bar = bottomAppBar;
        this.offset = offset;
    }

    @Override
    public final void a(FloatingActionButton floatingActionButton) {
        floatingActionButton.setTranslationX(this.bar.C(this.offset));
        floatingActionButton.m(new FloatingActionButton.a_2() {
            @Override
            public final void b() {
                BottomAppBar bar = FabTranslationCallback.this.bar;
                int ignored = BottomAppBar.w0;
            }
        }, true);
    }
}
