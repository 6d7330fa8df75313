package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of a widget collection's header: the header itself and the ComposeView that draws it.
 */
public final class HeaderBinding implements ViewBinding {
    public final View root;
    public final ComposeView compose;

    public HeaderBinding(View root, ComposeView compose) {
        this.root = root;
        this.compose = compose;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
