/*
 * Models how a list is displayed, as either a table or a grid, and each mode carries a type
 * string. Modes are compared by their single layout field alone, so two modes with different type
 * strings can still be equal.
 */
package com.allevan.interfacekit.list.initializer

import kotlinx.serialization.Serializable

@Serializable(with = ListModeSerializer::class)
sealed class ListMode {
    abstract val type: String

    /**
     * The base class reports 0 columns. Table overrides this with a default of 1, and Grid takes
     * the value from its constructor.
     */
    open val columns: Int
        get() = 0

    // Equality, hash and text only use displayImages.
    @Serializable
    class Table(
        val displayImages: Boolean,
        override val type: String,
        override val columns: Int = 1,
    ) : ListMode() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A Table never equals a Grid, even when their fields match, because each equals first
            // requires the other object to be the same class.
            if (other !is Table) return false
            return displayImages == other.displayImages
        }

        override fun hashCode(): Int = displayImages.hashCode()

        override fun toString(): String = "Table(displayImages=$displayImages)"
    }

    // Equality, hash and text only use columns.
    @Serializable
    class Grid(
        override val columns: Int,
        override val type: String,
    ) : ListMode() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Grid) return false
            return columns == other.columns
        }

        override fun hashCode(): Int = columns.hashCode()

        override fun toString(): String = "Grid(columns=$columns)"
    }
}
