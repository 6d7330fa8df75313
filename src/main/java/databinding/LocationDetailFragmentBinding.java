/*
 * Inflates the location detail layout and looks up each of its views once, so the screen reads
 * them as fields instead of searching the tree. Every lookup is by id under the scroll root and
 * must succeed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.allevan.app.R;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView;
import com.google.android.material.button.MaterialButton;

/**
 * The views of the location detail: its images, its texts, the save toggle and the widgets below.
 */
public final class LocationDetailFragmentBinding implements ViewBinding {
    public final NestedScrollView root;
    public final HorizontalScrollView imagesScroll;
    public final LinearLayout images;
    public final TextView name;
    public final TextView subtitle;
    public final TextView address;
    public final MaterialButton saveButton;
    public final TextView tags;
    public final TextView descriptionTitle;
    public final TextView description;
    public final WidgetCollectionView widgets;

    private LocationDetailFragmentBinding(NestedScrollView root) {
        this.root = root;
        // requireViewById throws IllegalArgumentException when an id is absent, so a layout
        // missing any of these views fails here at inflation rather than at first use.
        this.imagesScroll = root.requireViewById(R.id.location_images_scroll);
        this.images = root.requireViewById(R.id.location_images);
        this.name = root.requireViewById(R.id.location_name);
        this.subtitle = root.requireViewById(R.id.location_subtitle);
        this.address = root.requireViewById(R.id.location_address);
        this.saveButton = root.requireViewById(R.id.location_save_button);
        this.tags = root.requireViewById(R.id.location_tags);
        this.descriptionTitle = root.requireViewById(R.id.location_description_title);
        this.description = root.requireViewById(R.id.location_description);
        this.widgets = root.requireViewById(R.id.location_widgets);
    }

    public static LocationDetailFragmentBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are ignored and the root is not
        // attached, so whatever adds it sets its size. The cast fails if the layout's root is not
        // a NestedScrollView.
        return new LocationDetailFragmentBinding((NestedScrollView) inflater.inflate(R.layout.location_detail_fragment, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
