/*
 * Bottom sheet callback that ignores sliding. When the sheet reports the hidden state, it clears
 * the geo map's selection and unselects its pins.
 */
package app.geomap;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetHiddenCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BaseGeoMapFragment owner;

    public SheetHiddenCallback(BaseGeoMapFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onSlide(View view, float f) {
    }

    @Override
    public void onStateChanged(View view, int i) {
        // 5 is the hidden state: clear the selection once the sheet is dismissed.
        if (i == 5) {
            BaseGeoMapFragment owner = this.owner;
            // Nothing happens when the fragment is detached or nothing is selected. The owner must
            // be a GeoMapFragment here, or the cast throws ClassCastException.
            if (owner.isAdded()) {
                GeoMapFragment geoMapFragment = (GeoMapFragment) owner;
                if (geoMapFragment.getViewModel().markerRegistry.selection.getValue() != null) {
                    geoMapFragment.getViewModel().markerRegistry.selection.setValue(null);
                    geoMapFragment.unselectPins();
                }
            }
        }
    }
}
