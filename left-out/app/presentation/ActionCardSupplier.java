/*
 * A Factory that, depending on kind, yields an action card's onboarding page id, runs a draft
 * toggle command, resolves an onboarding recipe for a view model, or collects a map fragment's
 * point coordinates. Each create call recomputes its value from the stored source, and nothing is
 * cached between calls.
 */
package app.presentation;

import lang.Unit;

import functions.Factory;

import reflect.KProperty;

import app.commands2.ToggleDraftContentCommand;
import app.geomap.GeoMapFragment;
import app.onboarding4.OnboardingRecipe;
import app.viewmodel.OnboardingViewModel;

import collect.Intrinsics;
import collect.Reflection;

import com.allevan.interfacekit.onboarding.OnboardingContext;
import com.allevan.interfacekit.onboarding.maincard.MainActionCardLayoutData;

import util.DateParser;

import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import binding.BindingParams;

import core.CoreServices;

import java.util.Arrays;

public final class ActionCardSupplier implements Factory {
    public final int kind;
    public final Object source;

    public ActionCardSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // functions.Factory
    public final Object create() {
        Object obj = this.source;
        switch (this.kind) {
            case 0:
                ActionCardFragment actionCardFragment = (ActionCardFragment) obj;
                KProperty[] kPropertyArr = ActionCardFragment.propertyDelegates;
                MainActionCardLayoutData mainActionCardLayoutData = (MainActionCardLayoutData) actionCardFragment.getData2();
                // Reads the page id from the onboarding page data nested in the fragment's current
                // card data.
                return mainActionCardLayoutData.onboardingPageLayoutData.pageId;
            case 1:
                ((ToggleDraftContentCommand) obj).execute();
                return Unit.INSTANCE;
            case 2:
                LocaleSettings localeSettings = CoreServices.localeSettings();
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel) obj;
                OnboardingContext onboardingContext = onboardingViewModel.onboardingContext;
                if (onboardingContext != null) {
                    // The onboarding context is the only binding parameter, so the recipe resolved
                    // through the locale settings is built for this view model's context.
                    Object[] args3 = {onboardingContext};
                    Unit unit = Unit.INSTANCE;
                    return (OnboardingRecipe) DateParser.unwrap(((LocaleManager) localeSettings).resolve(Reflection.factory.kClassOf(OnboardingRecipe.class), unit, new BindingParams(Arrays.copyOf(args3, 1))));
                }
                // Without a context no recipe is resolved; uninitialized is called with the
                // property name, followed by throw null.
                Intrinsics.uninitialized("onboardingContext");
                throw null;
            default:
                // Kind 3 and every kind above it hand off to the map fragment's static point
                // collector.
                return GeoMapFragment.collectPointLatLngs((GeoMapFragment) obj);
        }
    }
}
