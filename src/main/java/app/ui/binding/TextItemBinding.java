/*
 * Keeps the icon, badge, divider and text views of a TextItemWidget layout, with the widget as
 * root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import textitem.TextItemWidget;

public final class TextItemBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatImageView badge;
    public final View divider;
    public final AppCompatImageView icon;
    public final TextItemWidget root;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    /**
     * Argument types alternate: the first image is icon, the first text is title, the second image
     * is badge, then come the divider View and the second text as subtitle; views of the same type
     * are told apart only by position.
     */
    public TextItemBinding(TextItemWidget textItemWidget, AppCompatImageView appCompatImageView, MaterialTextView materialTextView, AppCompatImageView appCompatImageView2, View view, MaterialTextView materialTextView2) {
        this.root = textItemWidget;
        this.icon = appCompatImageView;
        this.title = materialTextView;
        this.badge = appCompatImageView2;
        this.divider = view;
        this.subtitle = materialTextView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
