/*
 * Coroutine body that makes a given fragment the activity's root content. It hides the root layout
 * view, queues a replace of the activity's fragment container with the fragment, marks that
 * fragment as primary navigation and commits at once. The activity and fragment are captured at
 * construction, and invoke runs a fresh copy built by create. A fragment already added under a
 * different FragmentManager is refused with IllegalStateException.
 */
package app.base2;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.ui.binding.ConstraintImageBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.allevan.interfacekit.ui.activity.KibaMainActivity$setRootLayoutIfNeeded$2", f = "KibaMainActivity.kt", l = {}, m = "invokeSuspend")
public final class SetRootLayoutIfNeededSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Fragment $rootFragment;
    public final MainActivityBase this$0;

    public SetRootLayoutIfNeededSuspend(MainActivityBase mainActivity, Fragment rootFragment, Continuation<? super SetRootLayoutIfNeededSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = mainActivity;
        this.$rootFragment = rootFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetRootLayoutIfNeededSuspend(this.this$0, this.$rootFragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((SetRootLayoutIfNeededSuspend) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainActivityBase mainActivity = this.this$0;
        ((ConstraintImageBinding) mainActivity.rootBinding.getValue()).rootLayout.setVisibility(View.GONE);
        FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        int navHostId = mainActivity.fragmentContainerId();
        Fragment rootFragment = this.$rootFragment;
        // replace removes any fragment already in that container before adding this one; passing
        // null leaves the fragment without a tag.
        transaction.replace(navHostId, rootFragment, null);
        // A fragment that is not yet added gives no manager and always passes. An added fragment
        // passes only when its parent manager is the activity's support manager.
        FragmentManager fragmentManager = rootFragment.isAdded() ? rootFragment.getParentFragmentManager() : null;
        if (fragmentManager != null && fragmentManager != supportFragmentManager) {
            throw new IllegalStateException("Cannot setPrimaryNavigation for Fragment attached to a different FragmentManager. Fragment "
                    + rootFragment.toString() + " is already attached to a FragmentManager.");
        }
        // Reached only after the check, so the primary navigation fragment is never one that
        // belongs to another manager.
        transaction.setPrimaryNavigationFragment(rootFragment);
        // None of the queued ops take effect until the commit runs. The body has no suspension
        // point and always returns Unit.
        transaction.commitNowAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
