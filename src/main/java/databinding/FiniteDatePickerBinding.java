/*
 * Holds the root row of the finite date picker. bind casts the given view, so a view that is not a
 * LinearLayout throws ClassCastException.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** The days' buttons of a short event's date picker (layout finite_date_picker). */
public final class FiniteDatePickerBinding implements ViewBinding {
    public final LinearLayout root;

    private FiniteDatePickerBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FiniteDatePickerBinding bind(View view) {
        return new FiniteDatePickerBinding((LinearLayout) view);
    }
}
