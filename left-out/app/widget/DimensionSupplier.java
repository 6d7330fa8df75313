/*
 * A zero-argument callback whose behaviour depends on the variant given to the constructor. The
 * stored value is cast to a different type for each variant, so the pair must match or a() fails
 * with a ClassCastException.
 */
package app.widget;

import Fc.D_2;

import Sc.a_2;

import android.content.res.Resources;

import app.base2.BaseActivity;
import app.geomap.CollectMapFeatures;
import app.geomap.GeoMapFragment;

import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k2_2;
import com.allevan.interfacekit.filtering.FilterModel;

import app.dravora.ElvetixFragment;

import oe.Q_2;

import re.X_2;

public final class DimensionSupplier implements a_2 {
    public final int variant;
    public final Object value;

    public DimensionSupplier(Object obj, int i) {
        this.variant = i;
        this.value = obj;
    }

    @Override
    public final Object a() {
        Object value2 = this.value;
        switch (this.variant) {
            // Variant 0 wraps another callback, as FullWidthImage does around onClick. It runs the
            // wrapped callback and returns D_2.a in place of that callback's result.
            case 0:
                ((a_2) value2).a();
                return D_2.a;
            case 1:
                return (X_2) ((FilterModel) value2).state.getValue();
            case 2:
                ad.k_2<Object>[] properties = GeoMapFragment.properties;
                GeoMapFragment geoMapFragment = (GeoMapFragment) value2;
                j0_2.A(k2_2.f(geoMapFragment.F()), Q_2.b, null, new CollectMapFeatures(geoMapFragment, null), 2);
                return D_2.a;
            case 3:
                return BaseActivity.createDelegateWrapper((BaseActivity) value2);
            default:
                ad.k_2<Object>[] elvetixProperties = ElvetixFragment.properties;
                // The result is (frame size − 0.15) × system screen width in pixels, truncated to
                // int. For example, a frame size of 0.8 on a 1080-pixel-wide screen gives 0.65 ×
                // 1080 = 702.
                float width = Resources.getSystem().getDisplayMetrics().widthPixels;
                return (int) ((((ElvetixFragment) value2).getViewBinding().scanner.frameView.getFrameSize() - 0.15F) * width);
        }
    }
}
