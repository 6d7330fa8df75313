package app.lists

import com.allevan.interfacekit.textstyle.subsystem.ResolvedTextStyle

/** The colours of a list's empty page: its title and subtitle. */
class EmptyTextColors(val title: Int, val subtitle: Int)

/** The text styles of a list's empty page: its title and subtitle. */
class EmptyTextStyle(val title: ResolvedTextStyle, val subtitle: ResolvedTextStyle)
