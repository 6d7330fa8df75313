/*
 * Binds the views of a page item to fields for two layouts that share one class. The inflate path
 * builds kind 1, whose label is a text view. The second constructor builds kind 0, whose label is
 * a card view. inflate fetches three children by ID and throws with the resource name of the first
 * one that is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class PageItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Records which constructor ran: 1 means label is a MaterialTextView and 0 means a
     * MaterialCardView, so any cast of label must check kind.
     */
    public final int kind;
    public final ConstraintLayout root;
    public final MaterialTextView title;
    public final AppCompatImageView image;
    /**
     * Typed as View because its concrete class differs between the two kinds.
     */
    public final View label;

    public PageItemBinding(ConstraintLayout constraintLayout, MaterialTextView materialTextView, AppCompatImageView appCompatImageView, MaterialTextView materialTextView2) {
        this.kind = 1;
        this.root = constraintLayout;
        this.title = materialTextView;
        this.image = appCompatImageView;
        this.label = materialTextView2;
    }

    @Override
    public final View getRoot() {
        // Both kinds return the same root layout, so the switch does not change the result.
        switch (this.kind) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }

    public static PageItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToRoot false, so the caller must add the returned root to the parent
        // itself.
        View view = inflater.inflate(2131427523, parent, false);
        // i is updated before each lookup, so the exception names the first null child. For
        // example, if the image is null, i holds the image ID when control reaches the throw.
        int i = 2131231574;
        MaterialTextView materialTextView = (MaterialTextView) B8.g_2.q(view, 2131231574);
        if (materialTextView != null) {
            i = 2131231575;
            AppCompatImageView appCompatImageView = (AppCompatImageView) B8.g_2.q(view, 2131231575);
            if (appCompatImageView != null) {
                i = 2131231576;
                MaterialTextView materialTextView2 = (MaterialTextView) B8.g_2.q(view, 2131231576);
                if (materialTextView2 != null) {
                    // The cast assumes the inflated layout's top view is a ConstraintLayout.
                    return new PageItemBinding((ConstraintLayout) view, materialTextView, appCompatImageView, materialTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Here the card view becomes label and the text view becomes title, the opposite roles to the
     * inflate path.
     */
    public PageItemBinding(ConstraintLayout constraintLayout, MaterialCardView materialCardView, AppCompatImageView appCompatImageView, MaterialTextView materialTextView) {
        this.kind = 0;
        this.root = constraintLayout;
        this.label = materialCardView;
        this.image = appCompatImageView;
        this.title = materialTextView;
    }
}
