package com.allevan.interfacekit.color

/**
 * What a tree of colour nodes starts from: the theme's colours, which the content overrides by
 * the nodes' paths (the colour repository).
 */
interface ColorConfiguration
