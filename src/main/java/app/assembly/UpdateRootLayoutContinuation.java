/*
 * Runs a root layout update as a coroutine lambda that captures the fragment manager, the owning
 * manager, the layout fragment and the onboarding flag. The body creates a fresh
 * RootLayoutFragment and registers a self-removing RootLayoutListener for it on the fragment
 * manager. It then publishes the fragment through RootLayoutState.state and installs a new shared
 * back dispatcher. The body has no suspension point, so a single invokeSuspend call completes the
 * whole update.
 */
package app.assembly;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref.ObjectRef;

import navigation.RootLayoutFragment;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.activity.OnBackPressedDispatcher;

@DebugMetadata(c = "com.allevan.interfacekit.rootview.ConcreteRootLayoutManager$updateRootLayout$2", f = "ConcreteRootLayoutManager.kt", l = {}, m = "invokeSuspend")
public final class UpdateRootLayoutContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Fragment $config;
    public final FragmentManager $layoutHost;
    public final boolean $showOnboarding;
    public final ConcreteRootLayoutManager this$0;

    public UpdateRootLayoutContinuation(FragmentManager layout, ConcreteRootLayoutManager concreteRootLayoutManager, Fragment layoutConfig, boolean showOnboarding, Continuation continuation) {
        super(2, continuation);
        this.$layoutHost = layout;
        this.this$0 = concreteRootLayoutManager;
        this.$config = layoutConfig;
        this.$showOnboarding = showOnboarding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // invoke passes its arguments to create, which ignores the scope and uses only the
        // continuation, and then runs the new instance at once.
        return ((UpdateRootLayoutContinuation) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateRootLayoutContinuation(this.$layoutHost, this.this$0, this.$config, this.$showOnboarding, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed incoming result before any state is touched.
        ResultKt.throwOnFailure(result);
        RootLayoutFragment rootLayout = new RootLayoutFragment();
        ObjectRef holder = new ObjectRef<>();
        RootLayoutListener listener = new RootLayoutListener(rootLayout, holder, this.$config, this.$showOnboarding);
        // The holder must be filled before the listener is registered, because the listener reads
        // it on attachment to remove itself.
        holder.element = listener;
        this.$layoutHost.addFragmentOnAttachListener(listener);
        // Publishes the new root layout as the current state.
        MutableStateFlow state = RootLayoutState.state;
        // The fragment is published while still new and unattached, so subscribers can receive it
        // before the listener has shown any layout in it.
        state.setValue(rootLayout);
        // The shared dispatcher is replaced on each update. Callbacks registered on the previous
        // dispatcher stay with that old object, which RootLayoutState no longer references.
        RootLayoutState.scope = new OnBackPressedDispatcher(null);
        return Unit.INSTANCE;
    }
}
