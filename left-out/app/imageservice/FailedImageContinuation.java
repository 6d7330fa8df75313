/*
 * Carries the suspended state of ConcreteImageService.getFailedImage across its suspension points:
 * the saved service and placeholder objects, a ratio, the latest result and the step label.
 * invokeSuspend records the result, flags the label as a resumption and calls the static
 * getFailedImage again with this continuation.
 */
package app.imageservice;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.interfacekit.imageservice.ConcreteImageService", f = "ConcreteImageService.kt", l = {102, 103, 103}, m = "getFailedImage")
public final class FailedImageContinuation extends ContinuationImpl {
    public Object imageService;
    public Object placeholder;
    public float ratio;
    public Object result;
    public int label;
    public final ConcreteImageService outer;

    public FailedImageContinuation(ConcreteImageService concreteImageService, ContinuationImpl continuation) {
        super(continuation);
        this.outer = concreteImageService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ConcreteImageService.getFailedImage(this.outer, 0.0f, this);
    }
}
