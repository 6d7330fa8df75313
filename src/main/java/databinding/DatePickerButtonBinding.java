package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.allevan.app.R;
import com.google.android.material.card.MaterialCardView;

/**
 * The views of a day of the schedule's date picker (layout date_picker_button): the card and its
 * two lines. The root is the button the card was added to (the card itself until it is added), so
 * that a tap anywhere on the day reaches the button.
 */
public final class DatePickerButtonBinding implements ViewBinding {
    public final View root;
    public final MaterialCardView dateViewHolder;
    public final TextView topLine;
    public final TextView bottomLine;

    private DatePickerButtonBinding(View root, MaterialCardView card) {
        this.root = root;
        this.dateViewHolder = card;
        this.topLine = card.findViewById(R.id.date_top_line);
        this.bottomLine = card.findViewById(R.id.date_bottom_line);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DatePickerButtonBinding bind(View view) {
        View root = view.getParent() instanceof View ? (View) view.getParent() : view;
        return new DatePickerButtonBinding(root, (MaterialCardView) view);
    }
}
