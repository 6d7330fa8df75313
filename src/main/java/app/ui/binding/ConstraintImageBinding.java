/*
 * Inflates the constraint_image layout without a parent and keeps its ConstraintLayout root
 * together with its image view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.allevan.app.R;

public final class ConstraintImageBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView image;
    public final ConstraintLayout rootLayout;

    public ConstraintImageBinding(ConstraintLayout rootLayout, ImageView image) {
        this.rootLayout = rootLayout;
        this.image = image;
    }

    public static ConstraintImageBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.constraint_image, null, false);
        // The result of findViewById is stored without a null check, so a layout lacking
        // R.id.image gives a null image field instead of an exception.
        return new ConstraintImageBinding((ConstraintLayout) root, root.findViewById(R.id.image));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
