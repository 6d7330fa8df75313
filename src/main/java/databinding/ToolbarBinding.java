/*
 * Inflates the kiba_toolbar layout and holds its buttons, title and button rows, each found under
 * the root row at construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.allevan.app.R;

/**
 * The views of the toolbar layout: back and close buttons, the title, and the rows that take the
 * top bar's left and right buttons.
 */
public final class ToolbarBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView backButton;
    public final AppCompatImageView closeButton;
    public final TextView titleView;
    public final LinearLayout leftButtons;
    public final LinearLayout rightButtons;

    private ToolbarBinding(LinearLayout root) {
        this.root = root;
        // Each requireViewById throws if its id is missing, so the layout must contain all five
        // views.
        this.backButton = root.requireViewById(R.id.toolbar_back);
        this.closeButton = root.requireViewById(R.id.toolbar_close);
        this.titleView = root.requireViewById(R.id.toolbar_title);
        this.leftButtons = root.requireViewById(R.id.toolbar_left_buttons);
        this.rightButtons = root.requireViewById(R.id.toolbar_right_buttons);
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent only sets the root's layout params. attachToRoot is false, so the caller adds
        // the root.
        return new ToolbarBinding((LinearLayout) inflater.inflate(R.layout.kiba_toolbar, parent, false));
    }

    /**
     * Returns the same row, typed as a plain View as the interface declares.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
