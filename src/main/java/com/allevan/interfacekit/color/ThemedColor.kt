package com.allevan.interfacekit.color

import androidx.compose.runtime.Composer

/**
 * A colour of the theme that the content overrides under its node's path in the colour override
 * tree (see [ColorNode]): [lookup] gives the path of one of its states (e.g. "normal",
 * "selected"), [composeColor] its Compose colour.
 */
abstract class ThemedColor : ColorNode {
    constructor(parent: ThemedColor) : super(parent)

    constructor(configuration: ColorConfiguration) : super(configuration)

    /** The override path of the state [name] of this colour. */
    fun lookup(name: String): ArrayList<String> = path(name)

    /** The Compose colour of the state [name]: the content's, else [default]'s. */
    fun composeColor(name: String, default: () -> Color, composer: Composer): Long = composeColor(lookup(name), default, composer)
}
