/*
 * Pairs a widget collection header with a ComposeView and returns the header as root.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.allevan.interfacekit.widgets.ui.header.WidgetCollectionHeaderView;

public final class HeaderBinding implements androidx.viewbinding.ViewBinding {
    public final ComposeView compose;
    public final WidgetCollectionHeaderView header;

    /**
     * Both views are stored as given, with no null checks.
     */
    public HeaderBinding(WidgetCollectionHeaderView widgetCollectionHeaderView, ComposeView composeView) {
        this.header = widgetCollectionHeaderView;
        this.compose = composeView;
    }

    @Override
    public final View getRoot() {
        return this.header;
    }
}
