/*
 * Loads the content configuration from config.json in the given directory, decoding it with a b_2
 * resolved from CoreServices on each call.
 */
package com.allevan.core.content.manager

import Ee.b_2
import app.locale.LocaleManager
import app.di.binding.BindingParams
import com.allevan.core.content.recipe.ContentRecipeInfo
import kotlinx.serialization.Serializable
import services.CoreServices
import app.util.unwrap
import java.io.File

@Serializable
internal data class ContentConfiguration(val recipes: List<Recipe>) {
    @Serializable
    internal data class Recipe(val key: ContentRecipeInfo, val enabled: Boolean)

    companion object {
        fun load(contentDirectory: File): ContentConfiguration {
            val file = File(contentDirectory, "config.json")
            val json = unwrap((CoreServices.container() as LocaleManager).resolve(b_2::class, Unit, BindingParams(*arrayOf<Any?>()))) as b_2
            // A missing or malformed file throws to the caller. Every RecipeRegistry entry is
            // prepended as a disabled Recipe, so a key that is also in config.json appears twice,
            // with the disabled registry copy first.
            val loaded = json.decodeFromString(ContentConfiguration.serializer(), file.readText()).recipes

            // Registered recipes come first, followed by the ones read from config.json
            return ContentConfiguration(recipes = RecipeRegistry.all.map { entry ->
                Recipe(entry.key, enabled = false)
            } + loaded)
        }
    }
}
