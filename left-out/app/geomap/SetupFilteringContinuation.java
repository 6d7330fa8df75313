/*
 * Coroutine body that shows and prepares the filtering bar, then restores the saved filter
 * selection for the current screen. It does this only when the layout data includes a filtering
 * configuration. When that configuration is null nothing is touched, and the bar keeps the
 * visibility the layout gives it. The body has no suspension points, so it runs to completion in
 * one call and returns Unit.
 */
package app.geomap;

import core.ResultKt;
import core.Unit;

import com.google.android.gms.internal.measurement.k2_2;
import com.allevan.interfacekit.filtering.filteringbar.ui.FilteringBar;
import com.allevan.maps.geomap.GeoMapLayoutData;

import java.util.Collection;

import continuations.DebugMetadata;
import continuations.SuspendLambda;
import coroutines.Continuation;
import coroutinescope.CoroutineScope;
import filterbar.FilterBarColors;
import filters.FilterState;
import functions.Function2;
import collect.Intrinsics;
import mapcolors.GeoMapColors;
import mapstate.GeoMapViewModel;
import reflect.KProperty;
import suspension.CoroutineSingletons;

@DebugMetadata(c = "com.allevan.maps.geomap.ui.GeoMapFragment$setupFiltering$1", f = "GeoMapFragment.kt", l = {}, m = "invokeSuspend")
public final class SetupFilteringContinuation extends SuspendLambda implements Function2 {
    public final GeoMapFragment fragment;

    public SetupFilteringContinuation(GeoMapFragment fragment, Continuation<? super SetupFilteringContinuation> continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((SetupFilteringContinuation) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new SetupFilteringContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        KProperty[] delegatedProperties = GeoMapFragment.properties;
        GeoMapFragment geoMapFragment = this.fragment;
        if (((GeoMapLayoutData) geoMapFragment.getLayoutData()).filtering != null) {
            FilteringBar filteringBar = geoMapFragment.getViewBinding().filteringBar;
            // 0 is View.VISIBLE, and the bar is made visible before setup styles it.
            filteringBar.setVisibility(0);
            // Styled with the current map filtering palette and filter-bar colors, and the
            // fragment's view lifecycle owner is handed over through k2_2.f.
            filteringBar.setup(GeoMapColors.current.filtering, FilterBarColors.current.colors, true, k2_2.f(geoMapFragment.getViewLifecycleOwner()));
            GeoMapViewModel viewModel = geoMapFragment.getViewModel();
            String screenName = ((GeoMapLayoutData) geoMapFragment.getLayoutData()).screenTracking.screenName;
            // A null screen name fails here before any filter state is loaded.
            Intrinsics.checkNotNullParameter(screenName, "screenName");
            FilterState filterState = viewModel.filters.load(geoMapFragment, screenName);
            // An empty item list is passed as null, so the bar shows no selection instead of an
            // empty one. For example, a stored state with zero items clears the bar, while one
            // with two items is applied as it is.
            filteringBar.setSelection(((Collection) filterState.items).isEmpty() ? null : filterState);
        }
        return Unit.INSTANCE;
    }
}
