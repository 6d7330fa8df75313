/*
 * Saved state for a suspended call to the four-argument ElvetixDeferredCommand.execute overload.
 * On resume it stores the result and calls that overload on owner again, passing null for the
 * other arguments and this object as the continuation.
 */
package app.elvetix;

import com.allevan.pelvalia.elvetix.ElvetixCheckIn;

import coroutines.Continuation;
import coroutines.DebugMetadata;

@DebugMetadata(c = "com.allevan.pelvalia.elvetix.ElvetixDeferredCommand", f = "ElvetixDeferredCommand.kt", l = 53, m = "execute")
public final class CheckInExecuteContinuation extends Continuation {

    public Object result;
    public int label;
    public ElvetixCheckIn checkIn;
    public ElvetixDeferredCommand command;
    public final ElvetixDeferredCommand owner;

    public CheckInExecuteContinuation(ElvetixDeferredCommand command, Continuation continuation) {
        super(continuation);
        this.owner = command;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its low bits as they are, so 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, this);
    }

}
