/*
 * Coroutine body that configures the my-current-location button from the layout data. It shows or
 * hides the button. When the feature is enabled it also gives the button a localized accessibility
 * label, colors from the current location-button palette and a debounced click handler. Each color
 * is resolved from a key path under that palette, with a matching value from the shared color
 * defaults. The body never suspends and returns Unit.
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
import inbox.ui.FragmentClickHandler;
import app.locale.LocaleSettings;
import localization.LocalizationService;
import mapcolors.GeoMapColors;
import services.CoreServices;
import suspension.CoroutineSingletons;
import text.LocalizedText;
import app.ui3.DpConverter;

@DebugMetadata(c = "com.allevan.maps.geomap.ui.GeoMapFragment$setupMyCurrentLocationButton$1", f = "GeoMapFragment.kt", l = {}, m = "invokeSuspend")
public final class SetupLocationButtonContinuation extends SuspendLambda implements Function2 {
    public final GeoMapFragment fragment;

    public SetupLocationButtonContinuation(GeoMapFragment fragment, Continuation<? super SetupLocationButtonContinuation> continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((SetupLocationButtonContinuation) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new SetupLocationButtonContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GeoMapFragment geoMapFragment = this.fragment;
        // Visibility is set on every run: 0 (VISIBLE) when enabled and 8 (GONE) otherwise. A
        // disabled button is hidden even if the layout shows it.
        geoMapFragment.getViewBinding().currentLocationButton.setVisibility(((GeoMapLayoutData) geoMapFragment.getLayoutData()).myLocationEnabled ? 0 : 8);
        // The label, colors and click listener are applied only when enabled. A hidden button
        // keeps whatever label, tint and listener it already had.
        if (((GeoMapLayoutData) geoMapFragment.getLayoutData()).myLocationEnabled) {
            ColorCategory buttonColors = GeoMapColors.current.locationButton;
            GeoMapBinding viewBinding = geoMapFragment.getViewBinding();
            // The accessibility text comes from the fragment's localization service under this
            // fixed key.
            String label = LocalizedText.get((LocalizationService) geoMapFragment.strings.getValue(), "maps.geo_map.my_location.accessibility_label");
            MaterialButton currentLocationButton = viewBinding.currentLocationButton;
            currentLocationButton.setContentDescription(label);
            LocaleSettings localeSettings = CoreServices.get();
            ArrayList backgroundKeys = buttonColors.keyPath("background");
            // Background, icon and shadow are each resolved from their own key under the
            // location-button palette. The defaults' button fill, content icon and elevation
            // shadow colors are passed as the third argument.
            currentLocationButton.setBackgroundTintList(ColorStateList.valueOf(ColorResolver.resolve(localeSettings, backgroundKeys,
                    ColorCategory.Companion.defaults().fill.button)));
            currentLocationButton.setIconTint(ColorStateList.valueOf(ColorResolver.resolve(CoreServices.get(), buttonColors.keyPath("icon"),
                    ColorCategory.Companion.defaults().content.icon)));
            DpConverter.applyShadowColor(currentLocationButton, ColorResolver.resolve(CoreServices.get(), buttonColors.keyPath("shadow"), ColorCategory.Companion.defaults().elevation.shadow));
            // Clicks go through a debounced listener with an interval of 1000 to a
            // FragmentClickHandler bound to this fragment.
            ViewClickDebouncer.setOnDebouncedClickListener(currentLocationButton, 1000, new FragmentClickHandler(geoMapFragment, 1));
        }
        return Unit.INSTANCE;
    }
}
