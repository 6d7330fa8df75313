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
 * content without this recipe or without that file leaves no onboarding configuration.
 */
open class RecipeCache(private val holder: OnboardingConfigurationHolder) : ContentRecipe, Callback {
    /** The recipe's folder among the app's assets, for the override that reads it from there. */
    @JvmField
    val path: String = NAME

    override fun getName(): String = NAME

    override fun getKey(): ContentRecipeKey = ContentRecipeKey(ContentRecipeInfo(NAME), 1)

    override suspend fun build(file: File, file2: File): Any {
        val onboarding = File(file, FILE)
        if (onboarding.exists()) onboarding.copyTo(File(file2, FILE), overwrite = true)
        return Unit
    }

    override suspend fun execute(file: File): Any {
        writeFile(file)
        return Unit
    }

    /** Publishes the onboarding configuration of the folder [file] (none when it has none). */
    open suspend fun writeFile(file: File) {
        val onboarding = File(file, FILE)
        holder.configuration.value =
            if (onboarding.exists()) ConditionParameter.decodeFromString<OnboardingConfiguration>(onboarding.readText()) else null
    }

    override fun onReady() {
        holder.configuration.value = null
    }

    companion object {
        const val NAME = "onboarding"
        const val FILE = "onboarding.json"
    }
}
