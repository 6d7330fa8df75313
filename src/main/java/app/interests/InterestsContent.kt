@file:JvmName("InterestsContent")

package app.interests

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.onboarding4.OnboardingSequenceViewData
import app.util.unwrap
import com.allevan.interfacekit.color.ColorProvider
import interest.InterestState
import interest.InterestsState
import texts.LocalLocalizer
import texts.localize
import textstyles.TextStyleProvider
import themeui.ThemeProvider

/**
 * The interests picker: its localized title and subtitle, inside an onboarding the page's place in
 * it, the content's interests (a tap selects or unselects one) and the confirm button, whose label
 * takes the content's `interests` colour `text` and text style `confirmButton`.
 */
@Composable
fun Content(
    state: InterestsState,
    onInterestClick: (String, Boolean) -> Unit,
    onConfirmClick: () -> Unit,
    pageData: OnboardingSequenceViewData?,
) {
    val localizer = LocalLocalizer.current
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(start = 16.dp, top = 72.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (pageData != null && pageData.selectedPage >= 0) {
            BasicText("${pageData.selectedPage + 1}/${pageData.numberOfPages}", style = TextStyle(fontSize = 12.sp))
        }
        BasicText(localize(localizer, state.title).orEmpty(), style = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold))
        state.subtitle?.let { BasicText(localize(localizer, it).orEmpty(), style = TextStyle(fontSize = 15.sp)) }
        state.interests.forEach { InterestRow(it, onInterestClick) }
        val confirmLabel = remember(state) {
            ConfirmButtonContent(state, ColorProvider.Interests(), TextStyleProvider.Interests())
        }
        val theme = remember { unwrap(ServiceLocator.container.resolve(ThemeProvider::class, Unit, BindingParams())) as ThemeProvider }
        Button(onClick = onConfirmClick) {
            // The label finds the content's colours and text styles in the theme.
            theme.Provide { confirmLabel(currentComposer, 0) }
        }
    }
}

/**
 * One interest: its localized name, marked while it is selected; a tap reports the interest with
 * the selection it switches to.
 */
@Composable
fun InterestRow(section: InterestState, onClick: (String, Boolean) -> Unit) {
    val localizer = LocalLocalizer.current
    Row(
        Modifier.fillMaxWidth()
            .toggleable(value = section.selected, role = Role.Checkbox, onValueChange = { onClick(section.id, it) })
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        BasicText(if (section.selected) "☑" else "☐", style = TextStyle(fontSize = 16.sp))
        BasicText(localize(localizer, section.title).orEmpty(), style = TextStyle(fontSize = 16.sp))
    }
}
