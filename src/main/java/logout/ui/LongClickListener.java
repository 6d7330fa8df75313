/*
 * Gives long-press feedback on a view through the Feedback instance passed in.
 */
package logout.ui;

import feedback.Feedback;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
    public final Feedback feedback;
    public LongClickListener(Feedback feedback) {
        this.feedback = feedback;
    }
    @Override
    public final boolean onLongClick(View v) {
        feedback.perform(Feedback.ClickDuration.Long);
        // Returning true marks the long click as handled, so Android does not also fire the view's
        // click listener.
        return true;
    }
}
