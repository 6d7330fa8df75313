/*
 * Holds the suspended state of tryToExecute: the target, the last result and the label. Resuming
 * stores the result, sets the top bit of label and calls tryToExecute again, passing this object
 * and null for the other two arguments.
 */
package app.content.recipe;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;

import coroutines.Continuation;

/* compiled from: TryContentRecipe.kt */
@DebugMetadata(c = "com.allevan.core.content.recipe.TryContentRecipe$DefaultImpls", f = "TryContentRecipe.kt", l = {23}, m = "tryToExecute")
public final class TryToExecuteContinuation extends ContinuationImpl {
    public ContentFiles target;
    public Object result;
    public int label;

    public TryToExecuteContinuation() {
        super(null);
        throw null;
    }

    public TryToExecuteContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ContentFiles.DefaultImpls.tryToExecute(null, null, this);
    }
}
