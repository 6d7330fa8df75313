package app.assembly;

import re.ReadonlyStateFlow;
import re.StateFlowImpl;
import re.StateFlowKt;

import scope.ScopeRef;

/**
 * Process-wide state: it holds null until a root layout is first published, and stateFlow exposes
 * that same state read-only.
 */
public final class RootLayoutState {

    public static ScopeRef scope;
    public static final Companion Companion = new Companion();
    public final static StateFlowImpl state = StateFlowKt.MutableStateFlow(null);
    public final static ReadonlyStateFlow stateFlow = new ReadonlyStateFlow<>(state, null);

    public static final class Companion {
    }
}
