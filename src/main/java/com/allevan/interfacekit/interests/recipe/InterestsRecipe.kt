package com.allevan.interfacekit.interests.recipe

import app.content.recipe.Callback
import app.content.recipe.ContentRecipe
import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import conditions.ConditionParameter
import java.io.File

/**
 * The content recipe of the interests: takes the content's interests.json into the build and,
 * when the content is applied, publishes the interests configuration it holds to [holder]. A
 * content without this recipe leaves no interests configuration.
 */
open class InterestsRecipe(private val holder: InterestsConfigurationHolder) : ContentRecipe, Callback {
    override fun getName(): String = NAME

    override fun getKey(): ContentRecipeKey = ContentRecipeKey(ContentRecipeInfo(NAME), 1)

    override suspend fun build(file: File, file2: File): Any {
        File(file, FILE).copyTo(File(file2, FILE), overwrite = true)
        return Unit
    }

    override suspend fun execute(file: File): Any {
        holder.config.value = ConditionParameter.decodeFromString<InterestsConfiguration>(File(file, FILE).readText())
        return Unit
    }

    override fun onReady() {
        holder.config.value = null
    }

    companion object {
        const val NAME = "interests"
        const val FILE = "interests.json"
    }
}
