/*
 * Holds the suspended state of ToggleDraftContentCommand.validate so that call can resume after
 * suspending. It keeps the command, the resume point in label and the value delivered on
 * resumption.
 */
package app.commands2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.interfacekit.draftcontent.ToggleDraftContentCommand", f = "ToggleDraftContentCommand.kt", l = {58}, m = "validate")
public final class ValidateContinuation extends ContinuationImpl {
    public ToggleDraftContentCommand L$0;
    public int label;
    public Object result;
    public final ToggleDraftContentCommand this$0;

    public ValidateContinuation(ToggleDraftContentCommand toggleDraftContentCommand, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = toggleDraftContentCommand;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so validate reuses this object
        // instead of making a new one. The null argument is passed because the resumed call reads
        // its state from here.
        this.label = Integer.MIN_VALUE | this.label;
        return ToggleDraftContentCommand.validate(this.this$0, null, this);
    }
}
