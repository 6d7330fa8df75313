/*
 * Keeps the suspended state of ProjectRemoteStateDispatcher.dispatchUpdateMap across its single
 * suspension point. On resume, invokeSuspend stores the result, flags the label, and calls
 * dispatchUpdateMap again with this continuation.
 */
package app.remotestate;

import coroutines.Continuation;
import coroutines.DebugMetadata;

import com.allevan.core.remotestate.ProjectRemoteStateDispatcher;

@DebugMetadata(c = "com.allevan.core.remotestate.ProjectRemoteStateDispatcher", f = "ProjectRemoteStateDispatcher.kt", l = {88}, m = "dispatchUpdateMap")
public final class DispatchUpdateMapContinuation extends Continuation {
    public Object result;
    public final ProjectRemoteStateDispatcher dispatcher;
    public int label;
    public ProjectRemoteStateDispatcher owner;

    public DispatchUpdateMapContinuation(ProjectRemoteStateDispatcher projectRemoteStateDispatcher, Continuation continuation) {
        super(continuation);
        this.dispatcher = projectRemoteStateDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flagging the label with the sign bit lets dispatchUpdateMap recognise a resumption and
        // continue from the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.dispatchUpdateMap(null, this);
    }
}
