/*
 * Holds the suspended state of the owner's move-to-location routine. When resumed, it stores the
 * value it was resumed with and calls GeoMapFragment.moveToCurrentLocation again, passing itself.
 */
package app.geomap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.maps.geomap.ui.GeoMapFragment", f = "GeoMapFragment.kt", l = {539, 274}, m = "adaptCameraToLocation")
public final class AdaptCameraToLocationContinuation extends ContinuationImpl {
    public Object fragment;
    public GeoMapFragment location;
    public Object spilledValue;
    public int result;
    public final GeoMapFragment owner;

    public AdaptCameraToLocationContinuation(GeoMapFragment geoMapFragment, ContinuationImpl continuation) {
        super(continuation);
        this.owner = geoMapFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.fragment = obj;
        // Only the sign bit is ORed in, so the lower bits of result keep the value they already
        // had before the routine is re-entered.
        this.result |= Integer.MIN_VALUE;
        return GeoMapFragment.moveToCurrentLocation(this.owner, this);
    }
}
