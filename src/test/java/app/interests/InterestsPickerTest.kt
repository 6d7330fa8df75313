/*
 * Drives the interests picker, a Compose screen, inside the main activity. Each test waits for the
 * interests configuration, lays out the feature's fragment and reads or taps through the Compose
 * semantics trees found under its view. The first test taps an interest and then Confirm, and
 * checks the texts, the logged analytics events and the stored user setting. The second applies a
 * colour override and checks the Confirm label's text style. The helpers collect every
 * ViewRootForTest under a view, so Compose content hosted anywhere in the hierarchy is reached.
 */
package app.interests

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import app.common.ProjectUrlResolver
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import com.allevan.app.MainActivity
import com.allevan.interfacekit.color.ColorsConfiguration
import com.allevan.interfacekit.color.repository.ColorRepository
import com.allevan.interfacekit.interests.InterestsFeature
import com.allevan.interfacekit.interests.recipe.InterestsConfigurationHolder
import com.google.firebase.analytics.FirebaseAnalytics
import feature.FeatureBase
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.userSettings

@RunWith(RobolectricTestRunner::class)
class InterestsPickerTest {
    @Test
    fun thePickerShowsTheContentsInterestsAndKeepsTheOnesPickedWhenConfirmed() {
        val holder = unwrap(ServiceLocator.container.resolve(InterestsConfigurationHolder::class, Unit, BindingParams())) as InterestsConfigurationHolder
        val end = System.currentTimeMillis() + 20_000
        // Polls with plain sleeps for up to 20 seconds; on timeout the test carries on and fails
        // at a later assertion.
        while (holder.config.value == null && System.currentTimeMillis() < end) Thread.sleep(20)

        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val feature = unwrap(ServiceLocator.container.resolve(FeatureBase::class, InterestsFeature.key, BindingParams())) as FeatureBase<*>
            val picker = feature.layout(Json.parseToJsonElement("""{"title":"Your interests","analytics":{"screenName":"interests"}}"""))
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, picker).commitNow()
            idle()
            val root = picker.requireView()
            // Unmerged semantics give each checkbox glyph as its own text ahead of its label, so
            // the order is the title, then a glyph and a label per interest, then Confirm.
            assertEquals(listOf("Your interests", "☐", "Music", "☐", "Theatre", "☐", "Food", "Confirm"), texts(root))

            // tap returns false when no node with this text has a clickable node at or above it,
            // so the assertion catches a missing or unclickable label.
            assertTrue(tap(root, "Theatre"))
            idle()
            val picked = listOf("Your interests", "☐", "Music", "☑", "Theatre", "☐", "Food", "Confirm")
            // The pick goes through the picker's store off the main thread.
            repeat(150) { if (texts(root) != picked) idle() }
            assertEquals(picked, texts(root))
            // The last logged event is the select event for the tapped interest, carrying its
            // lowercase id "theatre" as item_id.
            val tapped = FirebaseAnalytics.getInstance(activity).loggedEvents.last()
            assertEquals("interests_picker/select", tapped.name)
            assertEquals("theatre", tapped.params.getString("item_id"))
            assertTrue(tap(root, "Confirm"))
            idle()
            val closed = FirebaseAnalytics.getInstance(activity).loggedEvents.last { it.name == "interests_picker/close" }
            // The close event lists the selected items by label and takes screen_name from the
            // params' analytics.
            assertEquals("Theatre", closed.params.getString("selectedItems"))
            assertEquals("interests", closed.params.getString("screen_name"))
        }
        // The screens' compositions are disposed of with the activity
        idle()

        // Read after the activity is gone: the pick is kept by id in the project's user settings.
        val storage = (unwrap(ServiceLocator.container.resolve(ProjectUrlResolver::class, Unit, BindingParams())) as ProjectUrlResolver).projectConfig
        assertEquals(setOf("theatre"), storage.userSettings().interests.get())
    }

    @Test
    fun theConfirmButtonsLabelTakesTheContentsInterestsTextColour() {
        val holder = unwrap(ServiceLocator.container.resolve(InterestsConfigurationHolder::class, Unit, BindingParams())) as InterestsConfigurationHolder
        val end = System.currentTimeMillis() + 20_000
        while (holder.config.value == null && System.currentTimeMillis() < end) Thread.sleep(20)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            idle()
            val colors = unwrap(ServiceLocator.container.resolve(ColorRepository::class, Unit, BindingParams())) as ColorRepository
            // The override for interests text in the light theme is set before the picker is built
            // and composed.
            colors.configuration = Json.decodeFromString(
                ColorsConfiguration.serializer(),
                """{"defaultTheme":{"default":{},"override":{"interests":{"text":{"light":"#112233"}}}}}""",
            )
            val feature = unwrap(ServiceLocator.container.resolve(FeatureBase::class, InterestsFeature.key, BindingParams())) as FeatureBase<*>
            val picker = feature.layout(Json.parseToJsonElement("""{"title":"Your interests","analytics":{"screenName":"interests"}}"""))
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, picker).commitNow()
            idle()
            // Searches each Compose root for a node whose text is Confirm; firstNotNullOf throws
            // if no root holds one.
            val label = roots(picker.requireView()).firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode, "Confirm") }
            val layouts = mutableListOf<TextLayoutResult>()
            // GetTextLayoutResult adds the node's current text layout to the list, and its input
            // style holds the colour the text was laid out with.
            label.config[SemanticsActions.GetTextLayoutResult].action?.invoke(layouts)
            // "#112233" with full alpha gives 0xFF112233.
            assertEquals(Color(0xFF112233), layouts.single().layoutInput.style.color)
        }
        idle()
    }

    /**
     * Depth first, checking the node before its children and returning the first match in child
     * order.
     */
    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
        else node.children.firstNotNullOfOrNull { find(it, text) }

    /**
     * Ten drains of the main looper, 20 ms apart, so work posted back from other threads between
     * drains also runs.
     */
    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /**
     * Stops descending at the first ViewRootForTest on each branch, so nothing nested below one is
     * listed separately.
     */
    private fun roots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View) = roots(view).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * Pre-order: a node's own texts come before its children's, which fixes the order the first
     * test asserts.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun tap(view: View, text: String) = roots(view).any { tap(it.semanticsOwner.unmergedRootSemanticsNode, text, null) }

    /**
     * Carries the nearest clickable node down the tree, so a text inside a clickable row clicks
     * the row, while a node with its own OnClick is its own target. It stops at the first
     * pre-order match and returns false when no matching text has a clickable node at or above it.
     */
    private fun tap(node: SemanticsNode, text: String, clickable: SemanticsNode?): Boolean {
        val target = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable
        if (target != null && node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) {
            target.config[SemanticsActions.OnClick].action?.invoke()
            return true
        }
        return node.children.any { tap(it, text, target) }
    }
}
