package com.allevan.interfacekit.textstyle.subsystem

/**
 * The text style presets by the names the screens give them (the event screens' date pickers,
 * timeline and reminders); each is the preset type of [ResolvedTextStyle].
 */
object TextStyle {
    typealias Preset = ResolvedTextStyle.TextStyleType

    typealias Styles = ResolvedTextStyle.TextStyleType

    typealias Predefined = ResolvedTextStyle.TextStyleType

    typealias Level = ResolvedTextStyle.TextStyleType
}
