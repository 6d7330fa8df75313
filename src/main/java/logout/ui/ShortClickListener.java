/*
 * Click listener that triggers short-duration feedback through the given Feedback instance on
 * every tap; the clicked view itself is not used.
 */
package logout.ui;

import feedback.Feedback;

import android.view.View;

public final class ShortClickListener implements View.OnClickListener {
    public final Feedback feedback;
    public ShortClickListener(Feedback feedback) {
        this.feedback = feedback;
    }
    @Override
    public final void onClick(View v) {
        feedback.perform(Feedback.ClickDuration.Short);
    }
}
