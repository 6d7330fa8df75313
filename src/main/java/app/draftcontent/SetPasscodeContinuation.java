/*
 * Holds the suspended state of ConcreteDraftContentManager.setPasscode. The owner and passcode
 * fields keep values across a suspension, label records where to resume, and result receives the
 * resumed value.
 */
package app.draftcontent;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.allevan.core.draftcontent.ConcreteDraftContentManager", f = "DraftContentManager.kt", l = 47, m = "setPasscode")
public final class SetPasscodeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public ConcreteDraftContentManager owner;
    public String passcode;
    public Object result;
    public int label;
    public final ConcreteDraftContentManager manager;

    public SetPasscodeContinuation(ConcreteDraftContentManager concreteDraftContentManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.manager = concreteDraftContentManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits; for example, label 1 becomes -2147483647. It
        // then re-enters setPasscode with this continuation and a null passcode.
        this.label |= Integer.MIN_VALUE;
        return this.manager.setPasscode(null, this);
    }
}
