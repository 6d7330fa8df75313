package app.assembly;

import Fc.ResultKt;
import Fc.Unit;

import Jc.Continuation;

import Lc.DebugMetadata;
import Lc.SuspendLambda;

import M1.J_2;
import M1.k_2;

import Sc.Function2;

import Tc.ObjectRef;

import navigation.RootLayoutFragment;

import oe.CoroutineScope;

import re.StateFlowImpl;

import scope.ScopeRef;

/**
 * Builds a new root layout fragment, registers a one-shot attach listener for it on the host, then
 * publishes it and swaps in a fresh ScopeRef.
 */
@DebugMetadata(c = "com.allevan.interfacekit.rootview.ConcreteRootLayoutManager$updateRootLayout$2", f = "ConcreteRootLayoutManager.kt", l = {}, m = "invokeSuspend")
public final class UpdateRootLayoutContinuation extends SuspendLambda implements Function2 {
    public final k_2 $config;
    public final J_2 $layoutHost;
    public final boolean $showOnboarding;
    public final ConcreteRootLayoutManager this$0;

    public UpdateRootLayoutContinuation(J_2 layout, ConcreteRootLayoutManager concreteRootLayoutManager, k_2 layoutConfig, boolean showOnboarding, Continuation continuation) {
        super(2, continuation);
        this.$layoutHost = layout;
        this.this$0 = concreteRootLayoutManager;
        this.$config = layoutConfig;
        this.$showOnboarding = showOnboarding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each invoke runs a new copy built by o with the given continuation, so calls share no
        // continuation state.
        return ((UpdateRootLayoutContinuation) o((Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation o(Continuation continuation, Object obj) {
        return new UpdateRootLayoutContinuation(this.$layoutHost, this.this$0, this.$config, this.$showOnboarding, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        RootLayoutFragment rootLayout = new RootLayoutFragment();
        // The listener must hold a reference to itself to unregister, so the ObjectRef is created
        // empty and filled only after the listener exists.
        ObjectRef holder = new ObjectRef<>();
        RootLayoutListener listener = new RootLayoutListener(rootLayout, holder, this.$config, this.$showOnboarding);
        holder.element = listener;
        this.$layoutHost.b(listener);
        // Publishes the new root layout as the current state.
        StateFlowImpl state = RootLayoutState.state;
        state.j(null, rootLayout);
        // Every rebuild replaces the previous scope with a new ScopeRef.
        RootLayoutState.scope = new ScopeRef(null);
        return Unit.INSTANCE;
    }
}
