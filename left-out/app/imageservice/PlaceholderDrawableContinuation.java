/*
 * Keeps the state of ConcreteImageService.getPlaceholderDrawable while it is suspended, which can
 * happen at several steps: two service references, the asset in use, the latest result and the
 * label. On resumption invokeSuspend saves the result, marks the label and re-enters the static
 * getPlaceholderDrawable with this object.
 */
package app.imageservice;

import com.allevan.core.asset.recipe.Asset;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.interfacekit.imageservice.ConcreteImageService", f = "ConcreteImageService.kt", l = {84, 85, 86, 90}, m = "getPlaceholderDrawable")
public final class PlaceholderDrawableContinuation extends ContinuationImpl {
    public ConcreteImageService imageService;
    public Asset asset;
    public ConcreteImageService fallbackService;
    public Object result;
    public int label;
    public final ConcreteImageService outer;

    public PlaceholderDrawableContinuation(ConcreteImageService concreteImageService, ContinuationImpl continuation) {
        super(continuation);
        this.outer = concreteImageService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ConcreteImageService.getPlaceholderDrawable(this.outer, this);
    }
}
