// Stand-in for AndroidX ViewBinding's runtime interface (not served): a binding's root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
