/*
 * Coroutine block run after a successful check-in: it expands the bottom sheet, logs a success
 * screen event and hides the loading indicator. create and invoke run a fresh copy bound to the
 * caller's continuation, and invokeSuspend completes without suspending, returning Unit.
 */
package app.dravora;

import android.view.View;
import Gc.C_2;

import android.widget.LinearLayout;

import app.analytics.AnalyticsEvent;
import app.di.locator.ServiceLocator;
import app.injection.ScreenKey;
import tracking.TrackKt;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.allevan.pelvalia.elvetix.ElvetixLayoutData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.allevan.pelvalia.elvetix.ui.fragment.ElvetixFragment$onCheckInSuccess$2", f = "ElvetixFragment.kt", l = {}, m = "invokeSuspend")
public final class ElvetixCheckInSuccessAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ElvetixFragment fragment;

    public ElvetixCheckInSuccessAction(ElvetixFragment fragment, Continuation<? super ElvetixCheckInSuccessAction> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ElvetixCheckInSuccessAction(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((ElvetixCheckInSuccessAction) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so none of the UI steps below run.
        ResultKt.throwOnFailure(obj);
        // The tracking step casts the fragment's layout data to ElvetixLayoutData. Any other
        // layout data type fails there with ClassCastException, after the sheet has already been
        // expanded and before the indicator is hidden.
        ElvetixFragment elvetixFragment = this.fragment;
        BottomSheetBehavior<LinearLayout> bottomSheetBehavior = elvetixFragment.bottomSheetBehavior;
        // When the behavior is null this step is skipped, and the event and indicator update still
        // happen.
        if (bottomSheetBehavior != null) {
            // 3 is BottomSheetBehavior.STATE_EXPANDED, which opens the sheet fully.
            bottomSheetBehavior.setState(3);
        }
        // The screen name is the layout's analytics screen name with " Success" appended, so "Gate
        // A" becomes "Gate A Success". The second ScreenKey value is always
        // "pelvalia_fan_scan_checkin".
        TrackKt.track(ServiceLocator.container(),
                new AnalyticsEvent(new ScreenKey(((ElvetixLayoutData) elvetixFragment.getLayoutData()).getAnalytics().getScreenName() + " Success", "pelvalia_fan_scan_checkin"),
                C_2.r));
        // Hides the indicator that ElvetixCheckInStartAction made visible.
        elvetixFragment.getBinding().bottomSheet.loadingIndicator.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
