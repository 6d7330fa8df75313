package app.ui2;

import app.ui.binding.MotionBinding;

import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * kind picks the action. target must be a FilterSelector for kind 0 and a k4.g_2 otherwise, or the
 * cast throws.
 */
public final class BottomSheetExpander implements Runnable {
    public final int kind;
    public final Object target;

    public BottomSheetExpander(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                FilterSelector expander = (FilterSelector) this.target;
                // Make sure the bottom sheet behavior has been created before using it.
                if (expander.w == null) {
                    expander.g();
                }
                BottomSheetBehavior<FrameLayout> behavior = expander.w;
                MotionBinding motion = expander.binding;
                // Passes the container's bottom edge. Example: y 120 and height 400 give 520.
                int y = (int) motion.container.getY();
                behavior.L(motion.container.getHeight() + y);
                return;
            default:
                ((k4.g_2) this.target).t(true);
                return;
        }
    }
}
