package app.assembly;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Process-wide state: it holds null until a root layout is first published, and stateFlow exposes
 * that same state read-only. Each published root layout comes with its own back dispatcher in
 * scope, where its screens register their back handling.
 */
public final class RootLayoutState {

    public static OnBackPressedDispatcher scope;
    public static final Companion Companion = new Companion();
    public final static MutableStateFlow<Fragment> state = StateFlowKt.MutableStateFlow(null);
    public final static StateFlow<Fragment> stateFlow = FlowKt.asStateFlow(state);
    public static final RootLayoutState instance = new RootLayoutState();

    /**
     * The root layout fragment that features open in.
     */
    public final StateFlow<Fragment> currentHost = stateFlow;

    public static final class Companion {
    }
}
