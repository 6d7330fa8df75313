package com.allevan.interfacekit.textstyle.subsystem

/** The inbox screen's text styles, under "inbox": its top bar and its empty state. */
class InboxTextStyle(parent: TextStyleNode) : TextStyleNode(parent) {
    override fun getStyleKey(): String = "inbox"

    val topBarTextStyle = TopBarTextStyle(this)

    val emptyState = EmptyStateTextStyle(this)

    class EmptyStateTextStyle(parent: TextStyleNode) : TextStyleNode(parent) {
        override fun getStyleKey(): String = "emptyState"
    }
}

val TextStyles.inbox: InboxTextStyle get() = InboxTextStyle(TextStyles)
