/*
 * Runs one of two actions chosen by id: id 0 forwards a back press to the activity of a
 * RegistrationFragment target, and any other id dismisses a Dismissal target.
 */
package app.registration2;

import androidx.fragment.app.FragmentActivity;

import ui.Dismissal;

public final class BackPressRunnable implements Runnable {
    public final int id;
    public final Object target;

    public BackPressRunnable(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (id) {
            case 0:
                {
                    FragmentActivity activity = ((RegistrationFragment) target).getActivity();
                    // getActivity returns null once the fragment is detached, and then the back
                    // press is dropped.
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
            default:
                // The target must be a Dismissal here, or the cast throws.
                Dismissal.dismiss((Dismissal) target);
                return;
        }
    }
}
