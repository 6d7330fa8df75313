/*
 * Holds the suspended state of ConcreteImageService.downloadAsset between resumptions: the
 * service, the asset being fetched, the latest result and the step label. When the awaited work
 * completes, invokeSuspend stores the result and re-enters downloadAsset with this object as its
 * continuation.
 */
package app.imageservice;

import com.allevan.core.asset.recipe.Asset;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.interfacekit.imageservice.ConcreteImageService", f = "ConcreteImageService.kt", l = {253}, m = "downloadAsset")
public final class DownloadAssetContinuation extends ContinuationImpl {
    public ConcreteImageService imageService;
    public Asset asset;
    public Object result;
    public int label;
    public final ConcreteImageService outer;

    public DownloadAssetContinuation(ConcreteImageService concreteImageService, ContinuationImpl continuation) {
        super(continuation);
        this.outer = concreteImageService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label so downloadAsset sees this as its own resumed
        // frame, not a caller's continuation.
        this.label |= Integer.MIN_VALUE;
        return this.outer.downloadAsset(null, this);
    }
}
