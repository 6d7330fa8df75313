/*
 * Runnable that moves the fragment's bottom sheet to collapsed or hidden, depending on the flag it
 * was built with. It acts only while the fragment's lifecycle is at least CREATED.
 */
package app.geomap;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class SheetStateUpdater implements Runnable {
    public final boolean expanded;
    public final GeoMapFragment fragment;

    public SheetStateUpdater(GeoMapFragment fragment, boolean expanded) {
        this.fragment = fragment;
        this.expanded = expanded;
    }

    @Override
    public final void run() {
        GeoMapFragment geoMapFragment = this.fragment;
        // A run arriving after destruction, in the DESTROYED or INITIALIZED state, leaves the
        // sheet untouched.
        if (geoMapFragment.getLifecycle().getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0) {
            // 4 collapses the sheet, 5 hides it.
            int i = 5;
            if (this.expanded) {
                i = 4;
            }
            // bottomSheetBehavior must be assigned before a run passes the lifecycle check,
            // otherwise UninitializedPropertyAccessException is thrown.
            BottomSheetBehavior<View> bottomSheetBehavior = geoMapFragment.bottomSheetBehavior;
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setState(i);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                throw null;
            }
        }
    }
}
