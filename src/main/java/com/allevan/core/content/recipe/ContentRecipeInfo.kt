package com.allevan.core.content.recipe

import kotlinx.serialization.Serializable

/**
 * Names a recipe in a content's config.json.
 */
@Serializable
data class ContentRecipeInfo(val name: String)
