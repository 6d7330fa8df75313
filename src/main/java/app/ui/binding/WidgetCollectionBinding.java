/*
 * Inflates a layout whose root is a FrameLayout and binds an image view and a
 * WidgetCollectionView, checking both in order before the binding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView;

public final class WidgetCollectionBinding implements androidx.viewbinding.ViewBinding {
    public final WidgetCollectionView collection;
    public final ImageView image;
    public final FrameLayout rootId;

    public WidgetCollectionBinding(FrameLayout frameLayout, ImageView imageView, WidgetCollectionView widgetCollectionView) {
        this.rootId = frameLayout;
        this.image = imageView;
        this.collection = widgetCollectionView;
    }

    public static WidgetCollectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup only supplies layout parameters and the caller still
        // has to add getRoot to a parent.
        View inflate = layoutInflater.inflate(2131427532, viewGroup, false);
        // i tracks the ID being checked: it stays at the image's ID if that lookup is null and
        // moves to the collection's ID before that check, so the exception names whichever view is
        // missing first.
        int i = 2131231024;
        ImageView imageView = (ImageView) B8.g_2.q(inflate, 2131231024);
        if (imageView != null) {
            i = 2131231677;
            WidgetCollectionView widgetCollectionView = (WidgetCollectionView) B8.g_2.q(inflate, 2131231677);
            if (widgetCollectionView != null) {
                // The cast to FrameLayout happens only after both views are found; rootId holds
                // that frame and is what getRoot returns.
                return new WidgetCollectionBinding((FrameLayout) inflate, imageView, widgetCollectionView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootId;
    }
}
