/*
 * Keeps the button, label and image views of a LeapButtonWidget layout, with the widget as root.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.allevan.interfacekit.ui.views.LeapButton;

import leapbutton.LeapButtonWidget;

public final class LeapButtonBinding implements androidx.viewbinding.ViewBinding {
    public final LeapButton button;
    public final ShapeableImageView image;
    public final MaterialTextView label;
    public final LeapButtonWidget root;

    /**
     * Arguments arrive as root, button, label, image, in an order that differs from the field
     * declarations; only their distinct types keep a call from mixing them up.
     */
    public LeapButtonBinding(LeapButtonWidget leapButtonWidget, LeapButton leapButton, MaterialTextView materialTextView, ShapeableImageView shapeableImageView) {
        this.root = leapButtonWidget;
        this.button = leapButton;
        this.label = materialTextView;
        this.image = shapeableImageView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
