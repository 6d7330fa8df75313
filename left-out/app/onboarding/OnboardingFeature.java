package app.onboarding;

import Fc.D_2;

import M1.k_2;

import N.u0_2;

import Tc.H_2;
import Tc.m_2;

import app.binding.BindingScope;
import app.feature.FeatureBase;
import app.feature.FeatureException;
import app.logging.Logger2;
import app.onboarding4.OnboardingRecipe;
import app.params.ConditionParameter;
import app.recipes.RecipeErrors;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.interfacekit.onboarding.OnboardingContext;
import com.allevan.interfacekit.onboarding.initializers.OnboardingFeatureData;

import kotlinx.serialization.json.JsonElement;

import ze.g_2;

/**
 * Feature entry for onboarding. It decodes its parameters into OnboardingFeatureData and builds
 * the layout through an OnboardingRecipe resolved from the binding scope.
 */
public final class OnboardingFeature extends FeatureBase {
    public static final OnboardingCompanion Companion = new OnboardingCompanion();
    /**
     * Both createLayout and getRedirectionHash use this key, so a feature's layout and its
     * redirection hash always carry the same key.
     */
    public static final FeatureKey ONBOARDING_KEY = new FeatureKey("InterfaceKit.Onboarding", 1);
    public final BindingScope resolver;
    public final FeatureKey featureKey = ONBOARDING_KEY;

    public OnboardingFeature(BindingScope bindingScope) {
        super();
        this.resolver = bindingScope;
    }

    @Override
    public final FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public final Object decodeParams(JsonElement jsonElement) {
        // The decoder is looked up from the container on every call rather than kept in a field.
        m_2.e(jsonElement, "params");
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        ec.a_2 container = t7.g_2.j();
        Ee.b_2 json = (Ee.b_2) E0.m_2.h(((ec.b_2) container).c(H_2.a.b(Ee.b_2.class), D_2.a, new gc.a_2(new Object[0])));
        Object decoded;
        try {
            decoded = json.d(OnboardingFeatureData.Companion.serializer(), jsonElement);
        } catch (g_2 e) {
            Logger2.logError(((ec.b_2) t7.g_2.j()).a, u0_2.b("JsonElement decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
            throw e;
        }
        return (OnboardingFeatureData) decoded;
    }

    @Override
    public final k_2 createLayout(Object obj) throws RecipeErrors.Build.Failed, FeatureException.LayoutUnavailable {
        OnboardingFeatureData onboardingFeatureData = (OnboardingFeatureData) obj;
        m_2.e(onboardingFeatureData, "params");
        OnboardingContext onboardingContext = new OnboardingContext(new RedirectionHash(ONBOARDING_KEY, onboardingFeatureData.identifier), onboardingFeatureData.configuration, null, false);
        // The recipe is resolved with the onboarding context as its only argument, so each call
        // gets a recipe tied to this data's identifier and configuration.
        OnboardingRecipe onboardingRecipe = (OnboardingRecipe) this.resolver.resolve(H_2.a.b(OnboardingRecipe.class), D_2.a, new gc.a_2(new Object[]{onboardingContext})).value;
        if (onboardingRecipe != null) {
            k_2 fetchConfiguration = onboardingRecipe.fetchConfiguration();
            if (fetchConfiguration != null) {
                return fetchConfiguration;
            }
        }
        // This is reached both when no recipe is resolved and when the recipe yields no
        // configuration. Callers cannot tell the two cases apart.
        throw new FeatureException.LayoutUnavailable(ConditionParameter.Defaults.errorMessage(onboardingFeatureData));
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object obj) {
        OnboardingFeatureData onboardingFeatureData = (OnboardingFeatureData) obj;
        m_2.e(onboardingFeatureData, "params");
        // This is built the same way as the hash inside createLayout's context. Keep the two in
        // step, or redirection will not match the displayed layout.
        return new RedirectionHash(ONBOARDING_KEY, onboardingFeatureData.identifier);
    }

    public static final class OnboardingCompanion {
    }
}
