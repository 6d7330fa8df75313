package ui;

/**
 * Something shown for a while that goes away when dismissed (app.registration2.BackPressRunnable's
 * other kind dismisses one).
 */
public interface Dismissal {
    void dismiss();

    /** Takes [dismissal] away. */
    static void dismiss(Dismissal dismissal) {
        dismissal.dismiss();
    }
}
