/*
 * Checks that the title counter widget, built from JSON parameters through the widget factory,
 * shows its title and a live count of the items in a user's saved list. The program is assembled
 * from every generated assembly plus a module that sends remote state to the test's SentState and
 * routes to EventTestSupport.Navigation. showCounter waits for the content to load, parses the
 * parameters, attaches the widget to a fragment in a started activity, binds it and then calls
 * settle. The tests change the MyScheduleFilter lists and read the texts back with allTexts, title
 * first and count second.
 */
package com.allevan.interfacekit.counter

import android.app.Application
import app.content.ContentTestSupport
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.generated.GeneratedModules
import app.remotestate.RemoteStateStore
import app.util.unwrap
import com.allevan.event.EventScreens.allTexts
import com.allevan.interfacekit.navigation.route.RouteNavigator
import kotlin.reflect.KClass
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.files.ContentSource
import app.widget.core.AbstractWidgetView
import app.widgets3.WidgetFactory
import com.allevan.event.EventTestSupport
import com.allevan.interfacekit.widgets.initializer.CounterWidget
import com.allevan.interfacekit.widgets.initializer.TitleCounterWidgetParameters
import items.Identifiable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import schedule.MyScheduleFilter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class CounterWidgetTest {
    /**
     * Gives the widget a real view parent and a fragment to bind against; its view is a plain
     * FrameLayout.
     */
    class Host : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FrameLayout(requireContext())
    }

    /**
     * Every remote state save the app makes lands here, because `stand` binds it as the
     * RemoteStateStore singleton.
     */
    private val sent = EventTestSupport.SentState()

    /** The remote state goes to the test, the routes nowhere. */
    private val stand = object : BindingsModule {
        override fun registerBindings(registry: BindingRegistry) {
            registry.bind(RemoteStateStore::class, BindingScope.SINGLETON, Unit) { sent }
            registry.bind(RouteNavigator::class, BindingScope.SINGLETON, Unit) { EventTestSupport.Navigation() }
        }

        override fun onBindingsRegistered(resolver: BindingResolver) = Unit
    }

    /**
     * The program under test is built from all generated assemblies with `stand` added last.
     */
    private val app = ContentTestSupport(*GeneratedModules.assemblies.toTypedArray(), stand)

    /**
     * Resolves a binding by type and qualifier with empty params and casts it unchecked, so a
     * wrong type only fails where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> get(type: KClass<T>, qualifier: Any): T = unwrap(app.registry.resolve(type, qualifier, BindingParams())) as T

    /**
     * An Identifiable that carries nothing but its id, boxed as a Long, which is the key type of
     * the MySchedule list.
     */
    private fun item(id: Long) = object : Identifiable {
        override val itemId: Any = id
    }

    /** A title counter widget of the counter [key] (the user's schedule unless given), with the given counter parameters, shown in a started screen. */
    private fun showCounter(counterParams: String, key: String = "Event.MySchedule"): View {
        // The factory reads counters from loaded content, so this waits up to 20 seconds for the
        // first non-null content; withTimeout otherwise throws and fails the test.
        runBlocking { withTimeout(20_000) { app.get(ContentSource::class).contentFlow().filterNotNull().first() } }
        // The factory is looked up under CounterWidget.key as its qualifier.
        val factory = get(WidgetFactory::class, CounterWidget.key)
        // `key` is interpolated as the counter name and counterParams is pasted in raw, so it must
        // be JSON object text, e.g. "{}" or {"predicate": "jazz OR food"}.
        val params = factory.parseParams(Json.parseToJsonElement("""
            {"icon": "star", "title": "My schedule", "onTap": {"routeLink": "kiba://push/Event.Schedule", "analytics": {"itemName": "my_schedule"}},
             "counter": {"key": {"name": "$key", "version": 1}, "params": $counterParams}}
        """)) as TitleCounterWidgetParameters
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Host()
        // commitNow creates the fragment's view before the next lines run; a plain commit would
        // leave requireView throwing IllegalStateException.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        @Suppress("UNCHECKED_CAST")
        val widget = factory.createWidget(activity) as AbstractWidgetView<TitleCounterWidgetParameters>
        (host.requireView() as ViewGroup).addView(widget)
        // The widget is bound only after it is in the view tree, with screen name "Home" and the
        // host fragment.
        widget.bind(params, "Home", host, emptyList<Any>())
        settle()
        return widget
    }

    /**
     * Each of 20 rounds sleeps 50 ms and then runs the main looper's queued tasks, about one
     * second in all. This lets work finished on other threads post back, which a single idle would
     * miss.
     */
    private fun settle() {
        repeat(20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Resolved again on each read under the "MySchedule" qualifier, keyed by Long ids.
     */
    @Suppress("UNCHECKED_CAST")
    private val mySchedule get() = get(MyScheduleFilter::class, "MySchedule") as MyScheduleFilter<Long>

    /**
     * An empty schedule shows "0". Adding ids 2 and 3 and settling must move the same widget to
     * "2", so the count follows the list live.
     */
    @Test
    fun showsTheCountOfTheUsersScheduleItemsAndUpdatesOnAdd() {
        val widget = showCounter("{}")
        assertEquals(listOf("My schedule", "0"), allTexts(widget))

        mySchedule.add(item(2L))
        mySchedule.add(item(3L))
        settle()
        assertEquals(listOf("My schedule", "2"), allTexts(widget))
    }

    /**
     * The three items are saved before the widget is shown, so the count comes from the initial
     * state. The predicate is expected to let two of the three through.
     */
    @Test
    fun countsOnlyTheKeptItemsThatThePredicateLetsThrough() {
        mySchedule.add(item(1L))
        mySchedule.add(item(2L))
        mySchedule.add(item(3L))
        val widget = showCounter("""{"predicate": "jazz OR food"}""")
        assertEquals(listOf("My schedule", "2"), allTexts(widget))
    }

    /**
     * The counter key switches to Event.MyPerformers over String ids. The title stays "My
     * schedule" because showCounter fixes it in the JSON.
     */
    @Test
    fun countsTheUsersPerformersThatThePredicateLetsThrough() {
        @Suppress("UNCHECKED_CAST")
        val myPerformers = get(MyScheduleFilter::class, "MyPerformers") as MyScheduleFilter<String>
        listOf("house-band", "blue-notes", "chef-ana").forEach { id -> myPerformers.add(object : Identifiable { override val itemId: Any = id }) }
        val widget = showCounter("""{"predicate": "jazz OR food"}""", "Event.MyPerformers")
        assertEquals(listOf("My schedule", "2"), allTexts(widget))
    }
}
