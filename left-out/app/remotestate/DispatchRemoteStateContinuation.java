/*
 * Keeps the suspended state of ProjectRemoteStateDispatcher.dispatchRemoteState$core_release
 * between its suspension points. When resumed, invokeSuspend records the delivered result, marks
 * the label, and calls the method again on the same dispatcher with this continuation.
 */
package app.remotestate;

import coroutines.Continuation;
import coroutines.DebugMetadata;

import com.allevan.core.remotestate.ProjectRemoteStateDispatcher;

@DebugMetadata(c = "com.allevan.core.remotestate.ProjectRemoteStateDispatcher", f = "ProjectRemoteStateDispatcher.kt", l = {55, 68}, m = "dispatchRemoteState$core_release")
public final class DispatchRemoteStateContinuation extends Continuation {
    public Object result;
    public final ProjectRemoteStateDispatcher dispatcher;
    public int label;
    public ProjectRemoteStateDispatcher owner;

    public DispatchRemoteStateContinuation(ProjectRemoteStateDispatcher projectRemoteStateDispatcher, Continuation continuation) {
        super(continuation);
        this.dispatcher = projectRemoteStateDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the re-entered method that this is an existing continuation being
        // resumed, so its stored label and result are used.
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.dispatchRemoteState$core_release(this);
    }
}
