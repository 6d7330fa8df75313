/*
 * Describes one content package by project, version, schema and optional type, along with its
 * archive and a history of its states. Equality and hashing use only those four fields, so neither
 * the archive nor the states affect set membership. New states join the history only when their
 * class differs from the latest one, and the recipe accessors read from that history.
 */
package com.allevan.core.content.manager

import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.ota.OTAContent
import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import json.JsonConvertible
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
class Content(
    val archive: ContentArchive,
    val version: Int,
    val schema: Int,
    val project: String,
    val type: OTAContent.Type? = null
) : JsonConvertible<Content> {

    val stateHistory: StateHistory = StateHistory()

    override val jsonSerializer: KSerializer<Content>
        get() = serializer()

    /**
     * Recipe keys recorded in the state history, or an empty set
     * */
    val recipeKeys: Set<ContentRecipeKey> get() = stateHistory.processedKeys?: emptySet()

    val recipeInfos: Set<ContentRecipeInfo> get() {
        // Takes the recipe infos of the first Opened state in history order, or an empty set if
        // there is none.
        return (stateHistory.states
            .firstNotNullOfOrNull { state ->
                state as? State.Opened
            })?.recipeInfos ?: emptySet()
    }

    fun addState(it: State) {
        // States are compared by class, so an Opened following an Opened is dropped even if its
        // data differs.
        if (it::class.java != stateHistory.latestState::class.java) {
            stateHistory.states.add(it)
        }
    }

    override fun hashCode(): Int {
        // The fields match those in equals, for example version 2 and schema 3 give 31 * 2 + 3 =
        // 65 before the project is mixed in.
        var result = version
        result = 31 * result + schema
        result = 31 * result + project.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        return (other as? Content)?.let { content ->
            project == content.project
                    && version == content.version
                    && schema == content.schema
                    && type == content.type
        } ?: false
    }

    override fun toString(): String {
        return "Content(archive=$archive," +
                " project='$project', " +
                "currentState=${stateHistory.latestState})"
    }
}
