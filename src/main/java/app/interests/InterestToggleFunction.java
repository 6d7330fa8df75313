/*
 * Callable reference that turns an interest tap, given as an id string and a flag, into an
 * InterestTapped action sent on the fragment's view model actions channel.
 */
package app.interests;

import com.allevan.interfacekit.interests.viewmodel.InterestsAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class InterestToggleFunction extends FunctionReferenceImpl implements Function2 {
    public InterestToggleFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String p0 = (String) obj;
        // Unboxing fails if the second argument is null.
        boolean z = (Boolean) obj2;
        // A null id throws before anything is sent.
        Intrinsics.checkNotNullParameter(p0, "p0");
        // The receiver given to the constructor must be an InterestsFragment, or this cast throws.
        InterestsFragment interestsFragment = (InterestsFragment) this.receiver;
        interestsFragment.getViewModel().actions.send(new InterestsAction.InterestTapped(p0, z));
        return Unit.INSTANCE;
    }
}
