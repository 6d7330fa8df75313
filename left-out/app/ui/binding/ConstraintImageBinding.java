package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View holder whose root is the ConstraintLayout that contains the image.
 */
public final class ConstraintImageBinding implements q2.a_2 {
    public final ImageView image;
    public final ConstraintLayout rootLayout;

    public ConstraintImageBinding(ConstraintLayout rootLayout, ImageView image) {
        this.rootLayout = rootLayout;
        this.image = image;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
