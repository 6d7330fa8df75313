/*
 * Holds the suspended state of MyPerformersCounter.count so the counter can resume after its
 * suspension point; it stores the delivered result and re-enters count with itself.
 */
package app.di2;

import com.allevan.event.performers.MyPerformersCounter;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;

/* compiled from: MyPerformersCounter.kt */
@DebugMetadata(c = "com.allevan.event.performers.MyPerformersCounter", f = "MyPerformersCounter.kt", l = {24}, m = "count")
public final class MyPerformersCountContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MyPerformersCounter counter;

    public MyPerformersCountContinuation(MyPerformersCounter myPerformersCounter, ContinuationImpl continuation) {
        super(continuation);
        this.counter = myPerformersCounter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label so count knows it is resuming with this object.
        this.label |= Integer.MIN_VALUE;
        return this.counter.count(this);
    }
}
