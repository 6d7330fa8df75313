/*
 * Keeps references to the text and image views of a summary layout and returns the SummaryView as
 * root. It has no inflate or bind method, so callers must find the views and pass them in.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import summary.SummaryView;

public final class DetailBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialTextView description;
    public final MaterialTextView footer;
    public final ShapeableImageView image;
    public final SummaryView root;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    /**
     * Argument order differs from field order: after the root come title, image, subtitle,
     * description and footer, and the text views are told apart only by position.
     */
    public DetailBinding(SummaryView summaryView, MaterialTextView materialTextView, ShapeableImageView shapeableImageView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4) {
        this.root = summaryView;
        this.title = materialTextView;
        this.image = shapeableImageView;
        this.subtitle = materialTextView2;
        this.description = materialTextView3;
        this.footer = materialTextView4;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
