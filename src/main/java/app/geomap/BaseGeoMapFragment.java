/*
 * Base for geo map fragments. It creates one sheet-hidden callback per instance and leaves a
 * bottom sheet behavior field to be assigned later. When attached, it registers a back-press
 * handler on the root layout's dispatcher, but only if that dispatcher exists.
 */
package app.geomap;

import android.view.View;

import app.assembly.RootLayoutState;
import app.fragment.BaseFragment2;
import conditions.ConditionParameter;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import app.callbacks.FragmentCallbackLambda;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.allevan.maps.geomap.GeoMapLayoutData;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseGeoMapFragment<T extends ConditionParameter<T>> extends BaseFragment2<T> {
    public final SheetHiddenCallback bottomSheetCallback;
    /**
     * Public and non-final; SheetStateUpdater reads it and throws if it is still unset when a
     * state change runs.
     */
    public BottomSheetBehavior<View> bottomSheetBehavior;

    public BaseGeoMapFragment(T geoMapLayoutData) throws NoSuchMethodException {
        super(geoMapLayoutData);
        this.bottomSheetCallback = new SheetHiddenCallback(this);
    }

    @Override
    public final void onAttach(android.content.Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        RootLayoutState.Companion.getClass();
        OnBackPressedDispatcher layoutScope = RootLayoutState.scope;
        // No back handler is registered when the dispatcher is null. Passing this as lifecycle
        // owner ties the handler's lifetime to the fragment, and true enables it immediately.
        if (layoutScope != null) {
            FragmentCallbackLambda callbackLambda = new FragmentCallbackLambda(this, 1);
            OnBackPressedDispatcherKt.addCallback(layoutScope, this, true, callbackLambda);
        }
    }
}
