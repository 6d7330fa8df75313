/*
 * Bundles a list of actions with the store scope, stateFlow, exceptionHandler, reducer and the
 * shared send reference into a new DispatchActionsCoroutine on every invoke. It hands that
 * coroutine to j0_2.A together with the store scope and the dispatcher provider's
 * actionDispatcher, then returns Unit.
 */
package app.store;

import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k2_2;

import dispatchers.DispatcherProvider;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import re.l0_2;

public final class StoreActionDispatcher implements Function1 {
    public final CoroutineScope storeScope;
    public final DispatcherProvider dispatcherProvider;
    public final l0_2 stateFlow;
    public final k2_2 exceptionHandler;
    public final CompositeReducer reducer;
    /**
     * Not read here; it is passed on unchanged to each DispatchActionsCoroutine.
     */
    public final Ref.ObjectRef sendRef;

    public StoreActionDispatcher(CoroutineScope storeScope, DispatcherProvider dispatcherProvider, l0_2 stateFlow, k2_2 exceptionHandler, CompositeReducer reducer, Ref.ObjectRef sendRef) {
        this.storeScope = storeScope;
        this.dispatcherProvider = dispatcherProvider;
        this.stateFlow = stateFlow;
        this.exceptionHandler = exceptionHandler;
        this.reducer = reducer;
        this.sendRef = sendRef;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a List, or the cast throws ClassCastException before anything is
        // built.
        List list = (List) obj;
        CoroutineScope storeScope = this.storeScope;
        DispatcherProvider dispatcherProvider = this.dispatcherProvider;
        l0_2 stateFlow = this.stateFlow;
        k2_2 exceptionHandler = this.exceptionHandler;
        CompositeReducer reducer = this.reducer;
        Ref.ObjectRef sendRef = this.sendRef;
        // Every call builds its own coroutine object, so two lists never share one.
        DispatchActionsCoroutine coroutine = new DispatchActionsCoroutine(list, stateFlow, storeScope, exceptionHandler, reducer, sendRef, null);
        j0_2.A(storeScope, dispatcherProvider.actionDispatcher, null, coroutine, 2);
        return Unit.INSTANCE;
    }
}
