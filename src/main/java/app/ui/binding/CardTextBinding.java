/*
 * Pairs a card with its text view and returns the card as the binding's root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

public final class CardTextBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialCardView card;
    public final AppCompatTextView text;

    /**
     * The second card argument is not kept; only the first becomes card and root.
     */
    public CardTextBinding(MaterialCardView materialCardView, MaterialCardView materialCardView2, AppCompatTextView appCompatTextView) {
        this.card = materialCardView;
        this.text = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return this.card;
    }
}
