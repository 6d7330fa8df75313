// Stands for androidx.core.os.BundleKt (its bundleOf) under the name the decompiled code gives it.
package bundles;

import android.os.Bundle;
import androidx.core.os.BundleKt;

public final class BundleFactory {
    private BundleFactory() {}

    public static Bundle create() {
        return BundleKt.bundleOf();
    }
}
