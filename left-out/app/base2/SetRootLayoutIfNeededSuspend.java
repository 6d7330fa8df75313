package app.base2;

import M1.F_2;
import M1.J_2;
import M1.Q_2;
import M1.a_2;
import M1.k_2;
import M1.m_2;
import app.ui.binding.ConstraintImageBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import oe.B_2;

@DebugMetadata(c = "com.allevan.interfacekit.ui.activity.KibaMainActivity$setRootLayoutIfNeeded$2", f = "KibaMainActivity.kt", l = {}, m = "invokeSuspend")
public final class SetRootLayoutIfNeededSuspend extends SuspendLambda implements Function2 {
    public final k_2 $rootFragment;
    public final KibaMainActivity this$0;

    public SetRootLayoutIfNeededSuspend(KibaMainActivity mainActivity, k_2 rootFragment, Continuation<? super SetRootLayoutIfNeededSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = mainActivity;
        this.$rootFragment = rootFragment;
    }

    @Override
    public final Continuation o(Continuation continuation, Object obj) {
        return new SetRootLayoutIfNeededSuspend(this.this$0, this.$rootFragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        B_2 scope = (B_2) obj;
        // A fresh instance is built through o() for every call, so concurrent invocations never
        // share state.
        return ((SetRootLayoutIfNeededSuspend) o((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        KibaMainActivity mainActivity = this.this$0;
        ((ConstraintImageBinding) mainActivity.rootBinding.getValue()).rootLayout.setVisibility(8);
        J_2 supportFragmentManager = mainActivity.h();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        a_2 transaction = new a_2(supportFragmentManager);
        int navHostId = mainActivity.getNavHostId();
        m_2 rootFragment = this.$rootFragment;
        transaction.e(navHostId, rootFragment, null);
        // A fragment already attached to another FragmentManager is rejected before the
        // primary-navigation op is queued. A null or matching manager passes.
        F_2 fragmentManager = rootFragment.K;
        if (fragmentManager != null && fragmentManager != transaction.r) {
            throw new IllegalStateException("Cannot setPrimaryNavigation for Fragment attached to a different FragmentManager. Fragment "
                    + rootFragment.toString() + " is already attached to a FragmentManager.");
        }
        transaction.b(new Q_2.a_2(8, rootFragment));
        // None of the queued ops take effect until h(true, true) runs. The body has no suspension
        // point and always returns Unit.
        transaction.h(true, true);
        return Unit.INSTANCE;
    }
}
