/*
 * Saved state for a suspended ElvetixViewModel.checkIn$pelvalia_release call. On resume it keeps
 * the result, sets the sign bit of state (0 becomes -2147483648) and calls that method on
 * viewModel with this object as the continuation.
 */
package app.elvetix;

import coroutines.Continuation;
import coroutines.DebugMetadata;

@DebugMetadata(c = "com.allevan.pelvalia.elvetix.ElvetixViewModel", f = "ElvetixViewModel.kt", l = {43, 107}, m = "checkIn$pelvalia_release")
public final class ViewModelCheckInContinuation extends Continuation {

    public Object result;
    public int state;
    public String token;
    public String userId;
    public ElvetixViewModel model;

    public final ElvetixViewModel viewModel;

    public ViewModelCheckInContinuation(ElvetixViewModel model, Continuation continuation) {
        super(continuation);
        this.viewModel = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.checkIn$pelvalia_release(null, null, this);
    }

}
