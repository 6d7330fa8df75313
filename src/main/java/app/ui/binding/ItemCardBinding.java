/*
 * Keeps references to the views of an item card layout, including a nested MaterialCardView and
 * LinearLayout, and returns the ItemCardWidget as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import itemcard.ItemCardWidget;

public final class ItemCardBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialCardView card;
    public final LinearLayout container;
    public final AppCompatImageView image;
    public final ItemCardWidget root;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    /**
     * The two MaterialTextView arguments are placed by position: the second argument becomes title
     * and the last becomes subtitle, with card, image and container in between.
     */
    public ItemCardBinding(ItemCardWidget itemCardWidget, MaterialTextView materialTextView, MaterialCardView materialCardView, AppCompatImageView appCompatImageView, LinearLayout linearLayout, MaterialTextView materialTextView2) {
        this.root = itemCardWidget;
        this.title = materialTextView;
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
