/*
 * inflate builds the layout without attaching it, and the private constructor looks up both child
 * views once so callers can use them as fields. getRoot returns the FrameLayout.
 */
package badgeviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allevan.app.R;

/**
 * The views of the badge collection: its background image and, over it, the grid of its badges.
 */
public final class BadgeCollectionBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView backgroundImage;
    public final RecyclerView badgeGrid;

    private BadgeCollectionBinding(FrameLayout root) {
        this.root = root;
        // requireViewById throws when the layout lacks the id, so a missing view fails at
        // inflation instead of later.
        this.backgroundImage = root.requireViewById(R.id.badge_collection_background);
        this.badgeGrid = root.requireViewById(R.id.badge_collection_grid);
    }

    public static BadgeCollectionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent only supplies layout params, so the caller has to add root itself.
        return new BadgeCollectionBinding((FrameLayout) inflater.inflate(R.layout.badge_collection, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
