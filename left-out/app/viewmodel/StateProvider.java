/*
 * Implements a no-argument supplier that reads from source, cast according to kind. Kind 0 yields
 * the onboarding redirection target, and 1 builds a c0_2 seeded with the current filtering
 * predicate. Kind 2 builds default location-rationale dialog texts from localization keys, and any
 * other kind wraps a ListScreenCallback for a ListScreenState in a ListViewModel2 client. Callers
 * must pair each kind with a source of the matching type, or the cast throws ClassCastException.
 */
package app.viewmodel;

import callbacks.ListScreenCallback;
import functions.Function0;
import app.interop.LocalizedStrings;
import app.list.ui.ListScreenState;
import app.location3.LocationPermissionController;
import collect.Intrinsics;
import reflect.KProperty;
import com.allevan.interfacekit.filtering.Filterable;
import com.allevan.interfacekit.filtering.FilteringPredicate;
import com.allevan.interfacekit.filtering.FilteringState;
import com.allevan.interfacekit.list.viewmodel.ListViewModel2;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.interfacekit.onboarding.OnboardingContext;
import app.onboarding.OnboardingFeature;
import localization.LocalizationService2;
import permissions.RationaleDialogTexts;
import re.c0_2;
import re.e0_2;

import java.util.LinkedHashMap;

/**
 * Function whose body is selected by {@code kind}, working on {@code source}.
 */
public final class StateProvider implements Function0 {
    public final int kind;
    public final Object source;

    public StateProvider(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        FilteringPredicate.FilteringPredicateComputed filteringPredicate = null;
        Object obj = this.source;
        switch (this.kind) {
            case 0:
                OnboardingContext onboardingContext = ((OnboardingViewModel) obj).onboardingContext;
                // An unset onboardingContext throws UninitializedPropertyAccessException instead
                // of reaching the default route below.
                if (onboardingContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onboardingContext");
                    throw null;
                }
                RedirectionHash redirectionHash = onboardingContext.redirectionHash;
                // With no stored redirection, the fallback targets the onboarding feature's own
                // key with a null second argument.
                if (redirectionHash == null) {
                    OnboardingFeature.Companion companion = OnboardingFeature.Companion;
                    companion.getClass();
                    FeatureKey featureKey = OnboardingFeature.ONBOARDING_KEY;
                    return new RedirectionHash(featureKey, null);
                }
                return redirectionHash;
            case 1:
                c0_2 state = e0_2.b(6);
                FilteringState filteringState = ((Filterable) obj).getFilteringState();
                // A null filtering state leaves the predicate null, so state.i receives null;
                // otherwise the predicate is computed from the state's current values map.
                if (filteringState != null) {
                    LinkedHashMap values = filteringState.values;
                    filteringPredicate = filteringState.predicate.compute(values);
                }
                state.i(filteringPredicate);
                return state;
            case 2:
                LocalizationService2 localizationService2 = ((LocationPermissionController) obj).cacheStore;
                String title = LocalizedStrings.get(localizationService2, "location.rationale_dialog.default_title");
                String message = LocalizedStrings.get(localizationService2, "location.rationale_dialog.default_message");
                // The button text comes from a permissions key, while the title and message use
                // location-specific keys.
                String positiveButton = LocalizedStrings.get(localizationService2, "permissions.rationale_dialog.positive_button");
                return new RationaleDialogTexts(title, message, positiveButton);
            default:
                KProperty<Object>[] kPropertyArr = ListScreenState.delegatedProperties;
                // Each call builds a new client and callback; nothing is kept between calls.
                return new ListViewModel2.UiClient(new ListScreenCallback((ListScreenState) obj, 3));
        }
    }
}
