/*
 * Saved state for a suspended call to the two-argument ElvetixDeferredCommand.execute. On resume
 * it stores the result, sets the sign bit of label and calls execute(null, this) on owner, unlike
 * CheckInExecuteContinuation, which re-enters the four-argument overload.
 */
package app.elvetix;

import com.allevan.core.deferredcommand.DeferredCommandState;

import coroutines.Continuation;
import coroutines.DebugMetadata;

@DebugMetadata(c = "com.allevan.pelvalia.elvetix.ElvetixDeferredCommand", f = "ElvetixDeferredCommand.kt", l = 33, m = "execute")
public final class ExecuteContinuation extends Continuation {

    public Object result;
    public int label;
    public DeferredCommandState state;
    public ElvetixDeferredCommand command;
    public final ElvetixDeferredCommand owner;

    public ExecuteContinuation(ElvetixDeferredCommand command, Continuation continuation) {
        super(continuation);
        this.owner = command;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }

}
