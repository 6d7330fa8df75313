// Stands for androidx.viewbinding.ViewBindings under the name and members the decompiled code gives
// it.
package views;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class ViewLookup {
    private ViewLookup() {}

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
