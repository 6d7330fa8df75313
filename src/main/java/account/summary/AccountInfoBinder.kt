/*
 * Binds one account info snapshot to the summary widget views. A non-empty info map shows name,
 * email and initials, each colored through ColorResolver from a named palette and a default text
 * color. An empty map hides name and email, clears the initials and shows a tinted account icon.
 */
package account.summary

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import com.allevan.interfacekit.R
import com.allevan.interfacekit.accountprovider.AccountProvider
import com.allevan.interfacekit.color.ColorDefinition
import com.allevan.interfacekit.color.ColorSystems
import com.allevan.interfacekit.textstyle.subsystem.ResolvedTextStyle as TextStyle
import core.CoreServices
import app.textstyle.TextStyleApplier
import theme.Theme
import app.ui4.ColorResolver

class AccountInfoBinder(
    private val repository: AccountSummaryWidgetLayout,
    private val colorSystem: ColorSystems.ColorSystem
) : (AccountProvider.AccountInfo) -> Unit {

    override fun invoke(accountInfo: AccountProvider.AccountInfo) {
        // takeIf gives null for an empty info map, so an empty snapshot takes the same path as
        // having no account.
        val accountInfoData = accountInfo.takeIf { it.info.isNotEmpty() }

        if (accountInfoData != null) {
            val data = accountInfoData.info
            // A missing key gives null here, and a value of any other type makes the cast throw.
            val firstName = data["firstName"] as String?
            val lastName = data["lastName"] as String?

            repository.binding.name.apply {
                isVisible = true
                // String templates print null as the text null. A first name with no last name
                // shows that name followed by null.
                text = "$firstName $lastName"
                setTextColor(
                    ColorResolver.resolveColor(
                        CoreServices.container(),
                        colorSystem.paletteFor("title"),
                        ColorDefinition.defaults().textColors.title
                    )
                )
                TextStyleApplier.apply(this, AccountSummaryTextStyles.resolve("title", TextStyle.TextStyleType.titleL))
            }
            repository.binding.email.apply {
                isVisible = true
                // A missing email key is shown as the text null rather than being hidden.
                text = "${data["email"]}"
                setTextColor(
                    ColorResolver.resolveColor(
                        CoreServices.container(),
                        colorSystem.paletteFor("subtitle"),
                        ColorDefinition.defaults().textColors.subtitle
                    )
                )
                TextStyleApplier.apply(this, AccountSummaryTextStyles.resolve("subtitle", TextStyle.TextStyleType.bodyM))
            }
            // The same views are reused on every emission, so this clears any account icon left by
            // an earlier empty snapshot.
            repository.binding.avatar.setImageDrawable(null)
            repository.binding.initials.apply {
                // first() throws on an empty string, and a null name adds the text null. For
                // example, ada with no last name gives Anull.
                text = "${firstName?.first()?.uppercase()}${lastName?.first()?.uppercase()}"
                setTextColor(
                    ColorResolver.resolveColor(
                        CoreServices.container(),
                        colorSystem.paletteFor("initials"),
                        ColorDefinition.defaults().textColors.initials
                    )
                )
            }
        } else {
            repository.binding.avatar.setImageResource(R.drawable.icon_24dp_account)
            // The tint uses the initials palette and default, the same color the initials text
            // gets in the other branch.
            repository.binding.avatar.imageTintList = ColorStateList.valueOf(
                ColorResolver.resolveColor(
                    CoreServices.container(),
                    colorSystem.paletteFor("initials"),
                    ColorDefinition.defaults().textColors.initials
                )
            )
            repository.binding.name.apply {
                // Name and email are hidden here, and the initials text is cleared below.
                isVisible = false
            }
            repository.binding.email.apply {
                isVisible = false
            }
            repository.binding.initials.text = ""
        }
    }
}
