package com.allevan.interfacekit.color

/**
 * The built [com.allevan.interfacekit.color.ColorScheme], under the name that
 * PerformersListFragment gives it.
 */
typealias ColorRegistry = com.allevan.interfacekit.color.ColorScheme
