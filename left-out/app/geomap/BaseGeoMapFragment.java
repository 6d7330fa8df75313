package app.geomap;

import android.view.View;

import app.assembly.RootLayoutState;
import app.callbacks.FragmentCallbackLambda;
import app.fragment.BaseFragment2;
import app.screen.ScreenModel;

import c.B_2;
import c.E_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.allevan.maps.geomap.GeoMapLayoutData;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseGeoMapFragment<T extends ScreenModel<T>> extends BaseFragment2<T> {
    /**
     * One callback per fragment. It is created in the constructor, so the same instance is reused
     * wherever it is attached.
     */
    public final SheetHiddenCallback bottomSheetCallback;
    public BottomSheetBehavior<View> bottomSheetBehavior;

    public BaseGeoMapFragment(GeoMapLayoutData geoMapLayoutData) throws NoSuchMethodException {
        super(geoMapLayoutData);
        this.bottomSheetCallback = new SheetHiddenCallback(this);
    }

    /**
     * super.O runs first. The fragment callback is registered only when RootLayoutState.scope is
     * non-null; otherwise nothing is attached.
     */
    @Override
    public final void O(M1.s_2 context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.O(context);
        RootLayoutState.Companion.getClass();
        B_2 layoutScope = RootLayoutState.scope;
        if (layoutScope != null) {
            FragmentCallbackLambda callbackLambda = new FragmentCallbackLambda(this, 1);
            layoutScope.a(this, new E_2(callbackLambda));
        }
    }
}
