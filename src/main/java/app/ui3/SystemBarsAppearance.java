package app.ui3;

import android.view.WindowInsetsController;

/**
 * Utility class for modifying system bars attributes.
 */
public final class SystemBarsAppearance {

    /**
     * Applies the given appearance flags to the bit covered by mask 16 (light navigation bars).
     *
     * @param  insetsController WindowInsetsController instance
     * @param appearanceFlags appearance flags
     */
    public static void setSystemBarsAppearance(WindowInsetsController insetsController,
                                               int appearanceFlags) {
        // Only the masked bit changes. Other bits in appearanceFlags are ignored, and other
        // appearance bits keep their current values.
        insetsController.setSystemBarsAppearance(appearanceFlags, 16);
    }

    /**
     * Calls {@code setSystemBarsAppearance} with no flags and mask 16, clearing the light navigation bars bit.
     *
     * @param  insetsController WindowInsetsController instance
     */
    public static void clearSystemBarsAppearance(WindowInsetsController insetsController) {
        insetsController.setSystemBarsAppearance(0, 16);
    }
}
