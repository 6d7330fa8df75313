package app.ui3;

import android.view.WindowInsetsController;

/**
 * Utility class for modifying system bars attributes.
 */
public final class SystemBarsAppearance {

    /**
     * Applies the given appearance flags to the light navigation bars bit.
     *
     * @param  insetsController WindowInsetsController instance
     * @param appearanceFlags appearance flags
     */
    public static void setSystemBarsAppearance(WindowInsetsController insetsController,
                                               int appearanceFlags) {
        // Only the masked bit changes. Other bits in appearanceFlags are ignored, and other
        // appearance bits keep their current values.
        insetsController.setSystemBarsAppearance(appearanceFlags, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    /**
     * Clears the light navigation bars bit.
     *
     * @param  insetsController WindowInsetsController instance
     */
    public static void clearSystemBarsAppearance(WindowInsetsController insetsController) {
        insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
