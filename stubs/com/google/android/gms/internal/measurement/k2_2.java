// Stands for androidx.lifecycle.LifecycleOwnerKt under its obfuscated name in the decompiled code:
// the lifecycle scope of an owner.
package com.google.android.gms.internal.measurement;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class k2_2 {
    private k2_2() {}

    public static LifecycleCoroutineScope f(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
