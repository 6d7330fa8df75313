/*
 * Holds the suspended state of the repository's verifyToken call: the value it resumes with, a
 * label and one string slot. On resume it stores the value, sets the sign bit of label (Kotlin's
 * resumed-call flag) and calls verifyToken again with this object.
 */
package app.ticketing.showclix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.ticketing.providers.showclix.repository.ConcreteShowclixMemberRepository", f = "ConcreteShowclixMemberRepository.kt", l = {46}, m = "verifyToken")
public final class VerifyTokenContinuation extends ContinuationImpl {
    public String L$0;
    public Object result;
    public final ConcreteShowclixMemberRepository this$0;
    public int label;

    public VerifyTokenContinuation(ConcreteShowclixMemberRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.verifyToken(null, null, this);
    }
}
