/*
 * Suspend block that receives each ImageState and sets its drawable as the icon of one menu item.
 * invoke wraps the state in a new instance through create, which stores it in iconResult, and then
 * runs invokeSuspend, which has no suspension point and finishes at once.
 */
package app.tabbar2;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import app.imageservice.ImageState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.allevan.interfacekit.tabBar.ui.TabBarFragment$setupMenuItem$1", f = "TabBarFragment.kt", l = {}, m = "invokeSuspend")
public final class SetupMenuItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object iconResult;
    public final MenuItem menuItem;

    public SetupMenuItemCoroutine(MenuItem menuItem, Continuation<? super SetupMenuItemCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.menuItem = menuItem;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        ImageState imageState = (ImageState) state;
        return ((SetupMenuItemCoroutine) create(imageState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetupMenuItemCoroutine setupMenuItemCoroutine = new SetupMenuItemCoroutine(this.menuItem, continuation);
        // The state must be stored here before invokeSuspend runs, because that method reads it
        // from iconResult, not from its own argument.
        setupMenuItemCoroutine.iconResult = obj;
        return setupMenuItemCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Every state type, Loading and Failure included, sets its drawable, so the icon always
        // follows the latest state received.
        Drawable drawable = ((ImageState) this.iconResult).drawable;
        this.menuItem.setIcon(drawable);
        return Unit.INSTANCE;
    }
}
