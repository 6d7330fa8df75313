package com.allevan.core.content.recipe

import kotlinx.serialization.Serializable

/**
 * A recipe as the program carries it: the recipe named in contents and the version of its code.
 * A content built by one version of a recipe is built again for another.
 */
@Serializable
data class ContentRecipeKey(val info: ContentRecipeInfo, val version: Int)
