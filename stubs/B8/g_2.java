// Stands for androidx.viewbinding.ViewBindings under its obfuscated name in the decompiled code.
package B8;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class g_2 {
    private g_2() {}

    public static <T extends View> T q(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
