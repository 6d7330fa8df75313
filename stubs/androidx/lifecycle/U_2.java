// Stands for androidx.lifecycle.ViewModelKt (its viewModelScope) under its obfuscated name in the
// decompiled code.
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

public final class U_2 {
    private U_2() {}

    public static CoroutineScope a(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
