/*
 * Saved state for a suspended call to ElvetixApiCaller.checkIn$pelvalia_release. On resume it
 * stores the result and calls that method again with this object as the continuation.
 */
package app.elvetix;

import coroutines.Continuation;
import coroutines.DebugMetadata;

@DebugMetadata(c = "com.allevan.pelvalia.elvetix.ElvetixApiCaller", f = "ElvetixApiCaller.kt", l = 25, m = "checkIn$pelvalia_release")
public final class CheckInContinuation extends Continuation {

    public Object result;
    public int state;
    public String userId;

    public final ElvetixApiCaller caller;

    public CheckInContinuation(ElvetixApiCaller caller, Continuation continuation) {
        super(continuation);
        this.caller = caller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the low bits and sets the sign bit, so a state of 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.caller.checkIn$pelvalia_release(null, null, null, this);
    }

}
