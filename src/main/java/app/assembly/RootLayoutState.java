package app.assembly;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Process-wide state: it holds null until a root layout is first published, and stateFlow exposes
 * that same state read-only.
 */
public final class RootLayoutState {

    public static CoroutineScope scope;
    public static final Companion Companion = new Companion();
    public final static MutableStateFlow state = StateFlowKt.MutableStateFlow(null);
    public final static StateFlow stateFlow = FlowKt.asStateFlow(state);

    public static final class Companion {
    }
}
