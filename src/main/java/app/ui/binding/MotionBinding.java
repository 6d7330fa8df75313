/*
 * Keeps a MotionLayout as root along with one LinearLayout container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.allevan.interfacekit.ui.views.LeapButton;

public final class MotionBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout container;
    public final MotionLayout motionLayout;

    /**
     * Only the first MotionLayout and the LinearLayout are stored; the text view, second
     * MotionLayout, LeapButton and RecyclerView arguments are accepted but not kept.
     */
    public MotionBinding(MotionLayout motionLayout, LinearLayout linearLayout, MaterialTextView materialTextView, MotionLayout motionLayout2, LeapButton leapButton, RecyclerView recyclerView) {
        this.motionLayout = motionLayout;
        this.container = linearLayout;
    }

    @Override
    public final View getRoot() {
        return this.motionLayout;
    }
}
