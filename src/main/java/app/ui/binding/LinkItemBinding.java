/*
 * Wraps a link_item view tree that is already built: the caller passes the root, icon button and
 * label directly, with no inflating or lookup here.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * A link of the links collection (layout link_item): its icon button and its label.
 */
public final class LinkItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageButton button;
    public final MaterialTextView text;

    /**
     * The views are stored as given, and nothing checks that they belong to the root.
     */
    public LinkItemBinding(ConstraintLayout root, AppCompatImageButton button, MaterialTextView text) {
        this.root = root;
        this.button = button;
        this.text = text;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
