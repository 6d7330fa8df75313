/*
 * Three-argument coroutine body that gives back its first argument, a Route, unchanged. The second
 * argument is ignored and the third is the continuation.
 */
package app.base2;

import com.allevan.interfacekit.navigation.route.Route;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.allevan.interfacekit.ui.activity.KibaMainActivity$setupRedirection$2", f = "KibaMainActivity.kt", l = {}, m = "invokeSuspend")
public final class SetupRedirectionSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Route L$0;

    public SetupRedirectionSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Route route = (Route) obj;
        Continuation continuation = (Continuation) obj3;
        // Each call builds its own instance with arity 3 and stores the route in L$0 before
        // running it, so separate calls never share that field.
        SetupRedirectionSuspend setupRedirectionSuspend = new SetupRedirectionSuspend(3, continuation);
        setupRedirectionSuspend.L$0 = route;
        return setupRedirectionSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // There is no suspension point, so the stored route is returned directly as the result.
        return this.L$0;
    }
}
