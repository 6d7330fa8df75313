/*
 * Turns a FeatureInfo into a Layout: either the feature's own layout or, when onboarding data is
 * attached, an onboarding screen that leads into the feature. Both paths first look up the
 * FeatureDefinition in the shared dependency container by the info's key. The onboarding path also
 * takes a Json instance from that container to decode the pages.
 */
package com.allevan.interfacekit.navigation.feature

import app.log.logError

import E0.requireInstance

import conditions.ConditionParameter as ConditionParameters

import app.viewmodel.OnboardingViewModel

import M1.Layout

import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.onboarding.OnboardingContext
import com.allevan.interfacekit.onboarding.pages.OnboardingPageInfo

import app.locale.DependencyContainer

import app.di.binding.BindingParams

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

import r9.FeatureDefinition
import com.allevan.interfacekit.navigation.feature.FeatureResolver
import r9.RepositoryContext

import t7.CoreServices

class DIFeatureResolver : FeatureResolver {

    override fun resolveFeature(info: FeatureInfo): FeatureDefinition<*> {
        val key = info.key
        // The FeatureKey is the lookup qualifier and the definition is the second element of the
        // result; a missing binding becomes a thrown RepositoryContext with the key, so null is
        // never returned.
        return (CoreServices.container() as DependencyContainer)
            .resolve(FeatureDefinition::class, key, BindingParams())
            ?.second as FeatureDefinition<*>?
            ?: throw RepositoryContext(key)
    }

    override fun resolve(info: FeatureInfo): Layout {
        // Resolved before looking at onboarding, so an unknown key fails before any decoding is
        // tried.
        val featureDefinition = resolveFeature(info)
        val params = info.params
        val onboarding = info.onboarding
        return if (onboarding != null) {
            val redirectionHash = featureDefinition.redirectionHash(params)
            val json = requireInstance(
                (CoreServices.container() as DependencyContainer)
                    .resolve(Json::class, Unit, BindingParams()),
            ) as Json
            // A decoding failure is logged and then rethrown, so the caller still gets the
            // SerializationException.
            val onboardingParams = try {
                json.decodeFromJsonElement(OnboardingParams.serializer(), onboarding)
            } catch (e: SerializationException) {
                (CoreServices.container() as DependencyContainer).logger.logError(
                    "JsonElement decoding of ${ConditionParameters.Companion.javaClass} went wrong: ${e.message}",
                )
                throw e
            }

            val pages = onboardingParams.pages
            val context = OnboardingContext(
                redirectionHash = redirectionHash,
                pages = pages,
                // The feature to open after the onboarding, without its onboarding part
                featureInfo = FeatureInfo(
                    key = info.key,
                    params = params,
                ),
                shouldNavigateAfterStart = false,
            )

            OnboardingViewModel.create(context)
        } else {
            // Without onboarding data, the definition builds its layout straight from params,
            // which may be null.
            featureDefinition.layout(params)
        }
    }

    /**
     * The expected shape of the onboarding JSON: an object holding a list of pages.
     */
    @Serializable
    data class OnboardingParams(
        val pages: List<OnboardingPageInfo>,
    ) : ConditionParameters<OnboardingParams> {
        override fun serializer(): KSerializer<OnboardingParams> = Companion.serializer()
    }
}
