/*
 * Supplies CreationExtras for view-model creation from a lazily obtained ViewModelStoreOwner. When
 * invoked it forces the Lazy. If the owner also implements HasDefaultViewModelProviderFactory, it
 * returns that owner's default extras; otherwise it returns CreationExtras.Empty.
 */
package app.ui4;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelStateGetter extends Lambda implements Function0 {
    /**
     * Typed Object but only ever set from the constructor's Lazy; invoke casts it back, and the
     * Lazy's value must be a ViewModelStoreOwner or that cast throws.
     */
    public final Object storeOwner;

    public ViewModelStateGetter(final Lazy storeOwner) {
        super(0);
        this.storeOwner = storeOwner;
    }

    @Override
    public final Object invoke() {
        final ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.storeOwner).getValue();
        HasDefaultViewModelProviderFactory factoryOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        }
        else {
            factoryOwner = null;
        }
        CreationExtras extras;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        else {
            extras = CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}
