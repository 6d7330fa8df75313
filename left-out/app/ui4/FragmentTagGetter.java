/*
 * A zero-argument function that returns the held ValueHolder's current value cast to Fragment, so
 * each call sees what the holder contains at that moment; a non-Fragment value throws
 * ClassCastException.
 */
package app.ui4;

import holder.ValueHolder;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentTagGetter extends Lambda implements Function0 {
    public final ValueHolder host;

    public FragmentTagGetter(final ValueHolder host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        return (Fragment) this.host.value;
    }
}
