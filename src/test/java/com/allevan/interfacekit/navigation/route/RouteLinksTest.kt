/*
 * Checks how RouteResolver turns link strings into Route values. A kiba link names a mode (push,
 * present, execute or external), then a feature or command key with an optional version, then
 * query parameters that become JSON params. Plain web links become External routes, and any other
 * string resolves to null.
 */
package com.allevan.interfacekit.navigation.route

import android.app.Application
import android.content.Context
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.factory.BindingFactory
import com.allevan.interfacekit.commands.system.CommandInfo
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class RouteLinksTest {
    /** The resolver as the navigation bindings build it, with the app's deep link scheme. */
    private val resolver: RouteResolver = BindingRegistry().run {
        // The registry holds only a Context binding before the factory builds the resolver from
        // it.
        bind(Context::class, BindingScope.SINGLETON, Unit) { RuntimeEnvironment.getApplication() }
        BindingFactory(3).invoke(this, BindingParams()) as RouteResolver
    }

    @Test
    fun deepLinksNameTheModeTheKeyAndTheParams() {
        // The path version gives 2. The query value 42 becomes a JSON number, %20 decodes to a
        // space, and %22007%22 decodes to a quoted value that becomes the string "007".
        assertEquals(
            Route.Push(
                FeatureInfo(
                    FeatureKey("Event.ScheduleItemDetail", 2),
                    JsonObject(mapOf("id" to JsonPrimitive(42), "title" to JsonPrimitive("Opening"), "note" to JsonPrimitive("first night"), "code" to JsonPrimitive("007"))),
                ),
            ),
            resolver.resolve("kiba://push/Event.ScheduleItemDetail/2?id=42&title=Opening&note=first%20night&code=%22007%22", null),
        )
        // Without a version in the path the key gets version 1, and with no query the feature is
        // built without params.
        assertEquals(
            Route.Present(FeatureInfo(FeatureKey("InterfaceKit.Sample", 1))),
            resolver.resolve("kiba://present/InterfaceKit.Sample", null),
        )
        // Execute takes its params from the second argument, where the text "true" becomes a JSON
        // boolean.
        assertEquals(
            Route.Execute(
                CommandInfo(CommandInfo.Key("InterfaceKit.ToggleDraftContent", 1), JsonObject(mapOf("on" to JsonPrimitive(true)))),
            ),
            resolver.resolve("kiba://execute/InterfaceKit.ToggleDraftContent", mapOf("on" to "true")),
        )
        // External reads its target from the url parameter after percent-decoding it.
        assertEquals(
            Route.External("https://example.org/tickets"),
            resolver.resolve("kiba://external?url=https%3A%2F%2Fexample.org%2Ftickets", null),
        )
    }

    @Test
    fun webLinksOpenOutsideAndOtherStringsAreNoLinks() {
        // An https link is kept whole, query included, as an External route.
        assertEquals(Route.External("https://example.org/a?b=c"), resolver.resolve("https://example.org/a?b=c", null))
        // A JSON route is no link: the notification's onTap falls through to the JSON route.
        assertNull(resolver.resolve("""{"mode":"push","feature":{"key":{"name":"A","version":1}}}""", null))
        // Null for another scheme, an unknown mode, a version that is not a number, and a link
        // with no key.
        assertNull(resolver.resolve("other://push/A", null))
        assertNull(resolver.resolve("kiba://open/A", null))
        assertNull(resolver.resolve("kiba://push/A/latest", null))
        assertNull(resolver.resolve("kiba://push", null))
    }
}
