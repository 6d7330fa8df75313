/*
 * Continuation state for the suspending selectPin function: it holds the values that must survive
 * a suspension and re-enters selectPin when resumed.
 */
package app.geomap;

import com.allevan.maps.geomap.data.MapData;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;

@DebugMetadata(c = "com.allevan.maps.geomap.ui.GeoMapFragment", f = "GeoMapFragment.kt", l = {476, 477}, m = "selectPin")
public final class SelectPinContinuation extends ContinuationImpl {
    public GeoMapFragment fragment;
    public MapData.Feature feature;
    public Object result;
    public final GeoMapFragment fragment2;
    public int labelState;

    public SelectPinContinuation(GeoMapFragment fragment, ContinuationImpl continuation) {
        super(continuation);
        this.fragment2 = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state machine as resumed before re-entering selectPin.
        this.labelState |= Integer.MIN_VALUE;
        // Re-enters selectPin with this continuation and null as the second argument. The resume
        // value is in result, and the fragment and feature fields carry state across the
        // suspension.
        return GeoMapFragment.selectPin(this.fragment2, null, this);
    }
}
