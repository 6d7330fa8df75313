/*
 * Keeps the image, title and container views of a ProfileView layout, with the ProfileView as
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import profileview.ProfileView;

public final class ShapeImageBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout container;
    public final ShapeableImageView image;
    public final ProfileView root;
    public final MaterialTextView title;

    /**
     * Views are stored exactly as passed, with no null checks, so a missing view shows up only
     * when its field is used.
     */
    public ShapeImageBinding(ProfileView profileView, ShapeableImageView shapeableImageView, MaterialTextView materialTextView, LinearLayout linearLayout) {
        this.root = profileView;
        this.image = shapeableImageView;
        this.title = materialTextView;
        this.container = linearLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
