/*
 * Builds a dependency container for tests and installs it as the service locator's global
 * container. The init block attaches a real base context to a fresh application and registers the
 * application assembly, the generated assemblies and any extra modules. It then binds in-memory
 * doubles for the run configuration, the remote state store and the metrics listener; calls to the
 * doubles fill the public remoteState and events lists. Tests resolve services through get, and
 * await pumps the Robolectric main looper until a condition holds. Because the container is
 * global, each new instance replaces the one installed before it.
 */
package com.allevan.pelvalia

import android.content.Context
import android.content.ContextWrapper
import app.analytics.EventContributor
import app.base2.MainActivityBase
import app.common.ProjectUrlResolver
import app.di.assembly.ApplicationAssembly
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.generated.GeneratedModules
import app.log.CompositeLogger
import app.remotestate.RemoteStateStore
import app.util.unwrap
import com.allevan.app.KibaApplication
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.remotestate.RemoteStateEntry
import kotlinx.serialization.json.Json
import metrics.MetricsListener
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import kotlin.reflect.KClass

/**
 * The program's modules in a container for the "kiba" project, with a remote state store and
 * metrics that keep what they are given.
 */
class PelvaliaTestSupport(vararg extra: BindingsModule) {
    /**
     * Every RemoteStateEntry passed to the stub store's saveRemoteState, in call order; the
     * mapVersion argument is dropped.
     */
    val remoteState = ArrayList<RemoteStateEntry>()
    /**
     * Every contributor handed to the stub metrics listener's track, in call order; foreground and
     * background calls record nothing.
     */
    val events = ArrayList<EventContributor>()

    init {
        val application = KibaApplication()
        // The application is constructed directly rather than by Android, so its base context is
        // attached by reflection to Robolectric's application; without it, calls through the
        // application would reach a null base context.
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        registry.register(ApplicationAssembly(application), *GeneratedModules.assemblies.toTypedArray(), *extra)
        registry.bind(RunConfiguration::class, BindingScope.SINGLETON, Unit) {
            RunConfiguration(RunConfiguration.Content(secret = "", schema = 1, version = 1, project = "kiba"))
        }
        // The stub's state flow is the default Json instance, and saving only appends to
        // remoteState, so tests can inspect what would have been saved.
        registry.bind(RemoteStateStore::class, BindingScope.SINGLETON, Unit) {
            object : RemoteStateStore {
                override fun getStateFlow(): Json = Json
                override fun saveRemoteState(value: RemoteStateEntry, mapVersion: String?) {
                    remoteState.add(value)
                }
            }
        }
        registry.bind(MetricsListener::class, BindingScope.SINGLETON, Unit) {
            object : MetricsListener {
                override fun onForeground(activity: MainActivityBase) = Unit
                override fun onBackground(activity: MainActivityBase) = Unit
                override fun track(eventProperty: EventContributor) {
                    events.add(eventProperty)
                }
            }
        }
        // Installed globally: anything resolved through ServiceLocator after this point sees this
        // registry.
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
    }

    /**
     * Asks the container for the type under the qualifier with empty binding params, unwraps the
     * result and casts it; the cast is unchecked, so a value of another type fails where the
     * caller uses it rather than here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(type: KClass<T>, qualifier: Any = Unit): T =
        unwrap(ServiceLocator.container.resolve(type, qualifier, BindingParams())) as T

    /**
     * Resolved afresh on each read, so it follows whichever container is installed at that moment.
     */
    val storage: ProjectUrlResolver get() = get(ProjectUrlResolver::class)

    /** Waits, running the main looper, until [done] holds. */
    fun await(done: () -> Boolean) {
        // Gives up after 30 seconds of wall time. Each pass advances the main looper by 100 ms of
        // virtual time and sleeps 20 ms so other threads can post results; a condition met after
        // three passes returns after roughly 60 ms of real time.
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    companion object {
        /** Posts [body] as JSON to [url], with the Bearer [token] when given; the answer's code and body. */
        fun post(url: String, body: String, token: String? = null): Pair<Int, String> {
            val request = okhttp3.Request.Builder().url(url)
                .post(okhttp3.RequestBody.Companion.run { body.toRequestBody(okhttp3.MediaType.Companion.run { "application/json".toMediaType() }) })
            // The header is added only for a non-null token.
            if (token != null) request.header("Authorization", "Bearer $token")
            // A new client is made for each call, and use closes the response. A non-2xx code is
            // returned rather than thrown, and body!! throws if the response has no body.
            return okhttp3.OkHttpClient().newCall(request.build()).execute().use { it.code to it.body!!.string() }
        }

        /** A module binding what [bind] binds. */
        fun module(bind: BindingRegistry.() -> Unit) = object : BindingsModule {
            // Runs the given lambda with the registry as its receiver; nothing is done once
            // registration finishes.
            override fun registerBindings(registry: BindingRegistry) = registry.bind()
            override fun onBindingsRegistered(resolver: BindingResolver) = Unit
        }
    }
}
