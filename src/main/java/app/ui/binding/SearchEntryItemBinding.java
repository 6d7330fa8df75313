/*
 * Wraps a search_entry_item view tree that is already built: the root, the card, and the
 * thumbnail, subtitle and title. The caller passes them all in, and nothing is inflated or looked
 * up here.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * A row of the search screen (layout search_entry_item): the card framing its thumbnail, its
 * subtitle and its title.
 */
public final class SearchEntryItemBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;
    public final MaterialCardView card;
    public final AppCompatImageView thumbnail;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    /**
     * The five views are stored as given, without null checks or checks that they sit under the
     * root.
     */
    public SearchEntryItemBinding(FrameLayout root, MaterialCardView card, AppCompatImageView thumbnail,
                                  MaterialTextView subtitle, MaterialTextView title) {
        this.root = root;
        this.card = card;
        this.thumbnail = thumbnail;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public final FrameLayout getRoot() {
        // Returns the FrameLayout itself, narrowing the View type so that callers need no cast.
        return this.root;
    }
}
