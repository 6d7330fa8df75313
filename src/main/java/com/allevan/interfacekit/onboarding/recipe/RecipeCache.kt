package com.allevan.interfacekit.onboarding.recipe

import app.content.recipe.Callback
import app.content.recipe.ContentRecipe
import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import conditions.ConditionParameter
import java.io.File

/**
 * The content recipe of the onboarding: takes the content's onboarding.json into the build and,
 * when the content is applied, publishes the onboarding configuration it holds to [holder]. A
 * content without this recipe leaves no onboarding configuration.
 */
class RecipeCache(private val holder: OnboardingConfigurationHolder) : ContentRecipe, Callback {
    override fun getName(): String = NAME

    override fun getKey(): ContentRecipeKey = ContentRecipeKey(ContentRecipeInfo(NAME), 1)

    override suspend fun build(file: File, file2: File): Any {
        File(file, FILE).copyTo(File(file2, FILE), overwrite = true)
        return Unit
    }

    override suspend fun execute(file: File): Any {
        holder.configuration.value = ConditionParameter.decodeFromString<OnboardingConfiguration>(File(file, FILE).readText())
        return Unit
    }

    override fun onReady() {
        holder.configuration.value = null
    }

    companion object {
        const val NAME = "onboarding"
        const val FILE = "onboarding.json"
    }
}
