/*
 * Inflates the widget collection layout and holds its toolbar, collection view and navigation
 * buttons, each found under the frame root once at construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.allevan.app.R;
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar;
import com.allevan.interfacekit.ui.views.navigationcontrols.NavigateBackButton;
import com.allevan.interfacekit.ui.views.navigationcontrols.NavigateCloseButton;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView;

/**
 * The views of the widget collection screen: its toolbar, the collection, and the floating back and
 * close buttons of a screen with a header and no top bar.
 */
public final class WidgetCollectionFragmentBinding implements ViewBinding {
    public final FrameLayout root;
    public final KibaToolbar toolbar;
    public final WidgetCollectionView widgetCollectionView;
    public final NavigateBackButton navigateBackButton;
    public final NavigateCloseButton navigateCloseButton;

    private WidgetCollectionFragmentBinding(FrameLayout root) {
        this.root = root;
        // requireViewById throws for a missing id, so the layout must hold all four views, the
        // floating buttons included.
        this.toolbar = root.requireViewById(R.id.toolbar);
        this.widgetCollectionView = root.requireViewById(R.id.widget_collection_view);
        this.navigateBackButton = root.requireViewById(R.id.navigate_back_button);
        this.navigateCloseButton = root.requireViewById(R.id.navigate_close_button);
    }

    public static WidgetCollectionFragmentBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are ignored, so whatever adds the root
        // sets its size. The cast fails if the layout's root is not a FrameLayout.
        return new WidgetCollectionFragmentBinding((FrameLayout) inflater.inflate(R.layout.widget_collection_fragment, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
