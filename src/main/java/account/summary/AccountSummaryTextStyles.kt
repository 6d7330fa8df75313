package account.summary

import com.allevan.interfacekit.textstyle.subsystem.TextStyleNode
import com.allevan.interfacekit.textstyle.subsystem.TextStyles

/** The text styles of the account summary widget: under "accountSummary" in the content's text style tree. */
object AccountSummaryTextStyles : TextStyleNode(TextStyles) {
    override fun getStyleKey(): String = "accountSummary"
}
