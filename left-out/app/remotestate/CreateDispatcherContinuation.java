/*
 * Keeps the suspended state of CMSRemoteStateDispatcher.findOrCreateRemoteState between its
 * suspension points. On resume, invokeSuspend stores the delivered result and calls that method
 * again with this object, so the method continues from the saved label.
 */
package app.remotestate;

import coroutines.Continuation;
import coroutines.DebugMetadata;

@DebugMetadata(c = "com.allevan.core.remotestate.CMSRemoteStateDispatcher", f = "CMSRemoteStateDispatcher.kt", l = {107, 111}, m = "createProjectRemoteStateDispatcher")
public final class CreateDispatcherContinuation extends Continuation {
    public Object result;
    public final CMSRemoteStateDispatcher dispatcher;
    public int label;
    public CMSRemoteStateDispatcher owner;

    public CreateDispatcherContinuation(CMSRemoteStateDispatcher cmsRemoteStateDispatcher, Continuation continuation) {
        super(continuation);
        this.dispatcher = cmsRemoteStateDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as a resumption. The re-entered
        // method then reuses it instead of treating the call as a fresh one.
        this.label |= Integer.MIN_VALUE;
        return CMSRemoteStateDispatcher.findOrCreateRemoteState(this.dispatcher, null, this);
    }
}
