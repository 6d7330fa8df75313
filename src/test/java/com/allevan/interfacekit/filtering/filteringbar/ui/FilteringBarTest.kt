/*
 * Drives the filtering bar through a real activity under Robolectric. ContentTestSupport installs
 * the filtering, theme color, text style and no-asset modules plus a metrics listener bound to
 * EventTestSupport.NoMetrics, and the FilteringHandler is then resolved through
 * ServiceLocator.container. The bar builds one chip per filter from the handler's filtered items.
 * Clicking a chip opens a FilterSelector dialog, and clicking an option there updates the handler.
 * Binding the bar again must show the number of active options and a checked chip.
 */
package com.allevan.interfacekit.filtering.filteringbar.ui

import android.os.Looper
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.ui2.CheckableOptionView
import app.ui2.FilterSelector
import app.util.unwrap
import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.content.ContentTestSupport
import app.di.assembly.BindingsModule
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.textstyle.NoAssetsModule
import app.textstyle.TextStyleModule
import app.theme.ThemeColorsModule
import com.allevan.event.EventTestSupport
import com.allevan.interfacekit.filtering.FilteringModule
import metrics.MetricsListener
import org.robolectric.annotation.Config
import com.allevan.app.R
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.textstyle.subsystem.TextStyles
import com.google.android.material.chip.Chip
import kotlinx.coroutines.MainScope
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilteringBarTest {
    /**
     * Runs the main looper's queued tasks and checks the condition, up to 500 rounds with a 20 ms
     * sleep after each miss, roughly ten seconds, then fails with "Timed out". A condition that is
     * already true returns after the first idle, without sleeping.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("Timed out")
    }

    @Test
    fun aChipPerFilterOpensItsOptionsAndCountsTheOnesSwitchedOn() {
        // The program's filtering, theme and metrics bindings
        ContentTestSupport(
            FilteringModule(), ThemeColorsModule(), TextStyleModule(), NoAssetsModule(),
            object : BindingsModule {
                override fun registerBindings(registry: BindingRegistry) {
                    registry.bind(MetricsListener::class, BindingScope.SINGLETON, Unit) { EventTestSupport.NoMetrics }
                }
                override fun onBindingsRegistered(resolver: BindingResolver) = Unit
            },
        )
        // use closes the controller whether filter returns or throws.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
            controller.get().setTheme(R.style.Theme_Kiba)
            filter(controller.get())
        }
    }

    private fun filter(activity: FragmentActivity) {
        // A fragment with no view, added by tag only, that serves as the screen passed to
        // filteredItems.
        val screen = Fragment()
        activity.supportFragmentManager.beginTransaction().add(screen, "screen").commitNow()
        // Stage comes first in the JSON but has the higher index, and the chips are expected as
        // Genre then Stage. No option is active at the start.
        val filtering = Json.decodeFromString(
            FilteringInfo.serializer(),
            """{"predicate":"music","filters":{
                 "stage":{"type":"checkbox","label":"Stage","operator":"OR","index":1,"options":[{"label":"Main","predicate":"main"}]},
                 "genre":{"type":"checkbox","label":"Genre","operator":"OR","index":0,
                   "options":[{"label":"Jazz","predicate":"jazz"},{"label":"Rock","predicate":"rock"}]}}}""",
        )
        // The params carry the starting mode and the map from mode to filtering; only DEFAULT has
        // an entry.
        val handler = unwrap(
            ServiceLocator.container.resolve(
                FilteringHandler::class, Unit,
                BindingParams(FilteringHandler.Mode.DEFAULT, mapOf(FilteringHandler.Mode.DEFAULT to filtering)),
            ),
        ) as FilteringHandler
        val bar = FilteringBar(activity)
        // setup must run before any binding; isConfigured confirms that it took.
        bar.setup(FilteringBarColors.current(), TextStyles.filteringBar, false, MainScope())
        assertTrue(bar.isConfigured)
        // The chips are read anew on each call, because bindFilters rebuilds them. They are the
        // children of the second child of the bar's first LinearLayout.
        val chips = { ((bar.getChildAt(0) as LinearLayout).getChildAt(1) as LinearLayout).let { row -> (0 until row.childCount).map { row.getChildAt(it) as Chip } } }

        bar.bindFilters(handler.filteredItems(screen, "Line-up"))
        assertEquals(listOf("Genre", "Stage"), chips().map { it.text.toString() })
        assertFalse(chips()[0].isChecked)

        // The dialog opens asynchronously, so the test waits until the latest dialog is the
        // FilterSelector.
        chips()[0].performClick()
        idleUntil { ShadowDialog.getLatestDialog() is FilterSelector }
        val selector = ShadowDialog.getLatestDialog() as FilterSelector
        // RecyclerView lays out its rows after the dialog shows, so the two option views are
        // waited for before one is clicked.
        val options = { selector.findViewById<RecyclerView>(R.id.filter_options)!!.let { list -> (0 until list.childCount).map(list::getChildAt).filterIsInstance<CheckableOptionView>() } }
        idleUntil { options().size == 2 }
        options().single { it.binding.title.text == "Jazz" }.performClick()
        // The selection reaches the handler later; the check relies on the filter's toString
        // listing isActive=true.
        idleUntil { handler.currentFiltering()!!.filters["genre"].toString().contains("isActive=true") }

        // The chips do not update on their own in this test, so the bar is bound again. "Genre
        // (1)" counts the one active option.
        bar.bindFilters(handler.filteredItems(screen, "Line-up"))
        assertEquals(listOf("Genre (1)", "Stage"), chips().map { it.text.toString() })
        assertTrue(chips()[0].isChecked)
    }
}
