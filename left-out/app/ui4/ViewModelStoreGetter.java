/*
 * When invoked, forces the held Lazy, casts its value to ViewModelStoreOwner and returns that
 * owner's ViewModelStore; the constructor only stores the Lazy, so nothing is resolved before the
 * first call.
 */
package app.ui4;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreGetter extends Lambda implements Function0 {

    public final Object storeOwner;

    public ViewModelStoreGetter(final Lazy storeOwner) {
        super(0);
        this.storeOwner = storeOwner;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) ((Lazy) this.storeOwner).getValue()).getViewModelStore();
    }
}
