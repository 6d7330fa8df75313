package com.allevan.interfacekit.color

import android.content.res.ColorStateList
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import com.allevan.interfacekit.color.repository.ColorRepository

/**
 * Paths of the content's colour overrides for parts of the interface, e.g. a filter option's
 * name at ["filterOption", "item", "name"].
 */
object ColorNodes {
    @JvmField
    val filterOption = FilterOptionNode()

    class FilterOptionNode {
        @JvmField
        val item = ItemNode()

        class ItemNode {
            fun lookup(key: String): ArrayList<String> = arrayListOf("filterOption", "item", key)

            @JvmField
            val tint = Node(lookup("tint"))
        }
    }

    /** The colour overridden at [path]. */
    class Node(private val path: List<String>) {
        /** The overriding colour as a state list; null while the content overrides none. */
        fun stateList(): ColorStateList? =
            (unwrap(ServiceLocator.container.resolve(ColorRepository::class, Unit, BindingParams())) as ColorRepository)
                .getColor(path)?.let(ColorStateList::valueOf)
    }
}
