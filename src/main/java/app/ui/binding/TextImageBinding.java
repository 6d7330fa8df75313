/*
 * Keeps an image view and two text views from a TextImageWidget layout, returning the widget as
 * root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import textimage.TextImageWidget;

public final class TextImageBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatImageView image;
    public final TextImageWidget root;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    /**
     * The two MaterialTextView arguments are assigned by position, the first to title and the
     * second to subtitle.
     */
    public TextImageBinding(TextImageWidget textImageWidget, AppCompatImageView appCompatImageView, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        this.root = textImageWidget;
        this.image = appCompatImageView;
        this.title = materialTextView;
        this.subtitle = materialTextView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
