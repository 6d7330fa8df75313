/*
 * Binds an already inflated one-day date picker, whose root must be a FrameLayout or the cast in
 * bind throws.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.allevan.app.R;

/** The full date of a one-day event's date picker (layout one_day_date_picker). */
public final class OneDayDatePickerBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView schedTopLineDate;

    private OneDayDatePickerBinding(FrameLayout root) {
        this.root = root;
        // findViewById returns null when the id is absent, so this field is null rather than
        // failing if the layout lacks the date line.
        this.schedTopLineDate = root.findViewById(R.id.sched_top_line_date);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static OneDayDatePickerBinding bind(View view) {
        return new OneDayDatePickerBinding((FrameLayout) view);
    }
}
