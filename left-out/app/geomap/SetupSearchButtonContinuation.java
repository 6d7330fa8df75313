/*
 * Coroutine body that sets up the search button, but only when the layout data has a search
 * configuration. It sets a localized accessibility label and tints background, icon and shadow
 * from the current search-button palette. It then installs a debounced RouteClickListener for that
 * configuration and makes the button visible. The body never suspends and returns Unit.
 */
package app.geomap;

import core.ResultKt;
import core.Unit;

import android.content.res.ColorStateList;

import com.google.android.material.button.MaterialButton;
import com.allevan.interfacekit.color.ColorCategory;
import com.allevan.maps.geomap.GeoMapLayoutData;

import java.util.ArrayList;

import clicks.ViewClickDebouncer;
import app.ui4.ColorResolver;
import continuations.DebugMetadata;
import continuations.SuspendLambda;
import coroutines.Continuation;
import coroutinescope.CoroutineScope;
import databinding.GeoMapBinding;
import functions.Function2;
import app.locale.LocaleSettings;
import localization.LocalizationService;
import mapcolors.GeoMapColors;
import reflect.KProperty;
import services.CoreServices;
import suspension.CoroutineSingletons;
import text.LocalizedText;
import app.ui3.DpConverter;

@DebugMetadata(c = "com.allevan.maps.geomap.ui.GeoMapFragment$setupSearchButton$1", f = "GeoMapFragment.kt", l = {}, m = "invokeSuspend")
public final class SetupSearchButtonContinuation extends SuspendLambda implements Function2 {
    public final GeoMapFragment fragment;

    public SetupSearchButtonContinuation(GeoMapFragment fragment, Continuation<? super SetupSearchButtonContinuation> continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((SetupSearchButtonContinuation) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new SetupSearchButtonContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        KProperty[] delegatedProperties = GeoMapFragment.properties;
        GeoMapFragment geoMapFragment = this.fragment;
        GeoMapLayoutData.Search search = ((GeoMapLayoutData) geoMapFragment.getLayoutData()).search;
        // With no search configuration the button is left exactly as the layout declares it.
        // Unlike the location button, it is never set to GONE here.
        if (search != null) {
            ColorCategory buttonColors = GeoMapColors.current.searchButton;
            GeoMapBinding viewBinding = geoMapFragment.getViewBinding();
            // The accessibility text is fetched from the fragment's localization service under
            // this fixed key.
            String label = LocalizedText.get((LocalizationService) geoMapFragment.strings.getValue(), "event.schedule.search_icon.accessibility_label");
            MaterialButton searchButton = viewBinding.searchButton;
            searchButton.setContentDescription(label);
            LocaleSettings localeSettings = CoreServices.get();
            ArrayList backgroundKeys = buttonColors.keyPath("background");
            // Each color is looked up by its own key under the search-button palette: background,
            // icon and shadow. The matching entry of ColorCategory defaults is passed as the third
            // argument.
            searchButton.setBackgroundTintList(ColorStateList.valueOf(ColorResolver.resolve(localeSettings, backgroundKeys,
                    ColorCategory.Companion.defaults().fill.button)));
            searchButton.setIconTint(ColorStateList.valueOf(ColorResolver.resolve(CoreServices.get(), buttonColors.keyPath("icon"),
                    ColorCategory.Companion.defaults().content.icon)));
            DpConverter.applyShadowColor(searchButton, ColorResolver.resolve(CoreServices.get(), buttonColors.keyPath("shadow"), ColorCategory.Companion.defaults().elevation.shadow));
            // The listener captures this search configuration, so a tap navigates to its route.
            // Clicks pass through a debouncer with an interval of 1000.
            ViewClickDebouncer.setOnDebouncedClickListener(searchButton, 1000, new RouteClickListener(geoMapFragment, search));
            // Visibility is set last, once the label, colors and listener are in place, so the
            // button appears already configured.
            searchButton.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
