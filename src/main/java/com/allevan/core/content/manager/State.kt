/*
 * A serializable sealed hierarchy recording a content's lifecycle. The applier appends a starting
 * state, then a success or failure state, for opening, processing and applying, and finally
 * Cleaned. Every subclass except Created defaults its date to the clock at construction, while a
 * deserialized state keeps its stored date.
 */
package com.allevan.core.content.manager

import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import kotlinx.serialization.Serializable

/**
 * One step of a content's life, with the time (epoch milliseconds) it was reached. A failed step
 * keeps the message of its error.
 */
@Serializable
sealed class State {
    abstract val date: Long

    /**
     * Created has no default, so its creator supplies the time.
     */
    @Serializable
    class Created(override val date: Long) : State()

    @Serializable
    class Opening(override val date: Long = System.currentTimeMillis()) : State()

    /**
     * Holds the infos of the recipes the opened configuration enables.
     */
    @Serializable
    class Opened(
        val recipeInfos: Set<ContentRecipeInfo>,
        override val date: Long = System.currentTimeMillis(),
    ) : State()

    @Serializable
    class OpeningFailed(val error: String?, override val date: Long = System.currentTimeMillis()) : State()

    @Serializable
    class Processing(override val date: Long = System.currentTimeMillis()) : State()

    /**
     * Holds the keys of the recipes that built the content.
     */
    @Serializable
    class Processed(
        val keys: Set<ContentRecipeKey>,
        override val date: Long = System.currentTimeMillis(),
    ) : State()

    @Serializable
    class ProcessingFailed(val error: String?, override val date: Long = System.currentTimeMillis()) : State()

    @Serializable
    class Applying(override val date: Long = System.currentTimeMillis()) : State()

    @Serializable
    class Applied(override val date: Long = System.currentTimeMillis()) : State()

    @Serializable
    class ApplyingFailed(val error: String?, override val date: Long = System.currentTimeMillis()) : State()

    @Serializable
    class Cleaned(override val date: Long = System.currentTimeMillis()) : State()
}
