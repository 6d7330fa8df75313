/*
 * Holds direct references to the views of a card list item so callers reach them without looking
 * them up. The views are the touch-handling root, card, image, container, title and subtitle.
 * getRoot returns the touch view as the binding's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.touch.TouchView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardItemBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialCardView card;
    public final LinearLayout container;
    public final AppCompatImageView image;
    public final TouchView root;
    public final MaterialTextView subtitle;
    public final MaterialTextView titleView;

    /**
     * Arguments are not in field order: the first text view becomes the title and the last becomes
     * the subtitle, so swapping them at a call site exchanges the two texts.
     */
    public CardItemBinding(TouchView touchView, MaterialTextView materialTextView, MaterialCardView materialCardView, AppCompatImageView appCompatImageView, LinearLayout linearLayout, MaterialTextView materialTextView2) {
        this.root = touchView;
        this.titleView = materialTextView;
        this.card = materialCardView;
        this.image = appCompatImageView;
        this.container = linearLayout;
        this.subtitle = materialTextView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
