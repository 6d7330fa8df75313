package app.ui2;

import app.ui.binding.MotionBinding;

import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * kind picks the action. target must be a FilterSelector for kind 0 and Material's
 * ClearTextEndIconDelegate otherwise (its tearDown shows its icon again), or the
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
                if (expander.getBehavior() == null) {
                    expander.getBehavior();
                }
                BottomSheetBehavior<FrameLayout> behavior = expander.getBehavior();
                MotionBinding motion = expander.binding;
                // Passes the container's bottom edge. Example: y 120 and height 400 give 520.
                int y = (int) motion.container.getY();
                behavior.setPeekHeight(motion.container.getHeight() + y);
                return;
            default:
                // The delegate's animateIcon(true) is private to the library.
                try {
                    java.lang.reflect.Method animateIcon = this.target.getClass().getDeclaredMethod("animateIcon", boolean.class);
                    animateIcon.setAccessible(true);
                    animateIcon.invoke(this.target, true);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
        }
    }
}
