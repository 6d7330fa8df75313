/*
 * Sets up the application process: it creates the default notification channel, builds a composite
 * logger and a binding registry from the generated assemblies plus MainAppAssembly, and installs a
 * DefaultContainer as the ServiceLocator's container. Every later step resolves its service from
 * that container, so the container must be assigned before them. Startup then runs the app
 * initializer, waits for the startup check, refreshes location permissions in the background and
 * fills the remote state store.
 */
package com.allevan.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.telephony.TelephonyManager
import app.di.assembly.ApplicationAssembly
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.generated.GeneratedModules
import app.init.AppInitializer
import app.locale.LocaleSettings
import app.device.DeviceInfo
import remotestate.AppRemoteStateEntry
import app.location3.LocationService
import app.log.CompositeLogger
import app.log.LogTree
import app.logging.RemoteLogTree
import app.log.trees.AppLogTree
import app.log.trees.DefaultLogTree
import app.platform.LocaleLists
import app.platform.PlatformSetup
import app.remotestate.RemoteStateStore
import app.startup.AppStartupCheck
import app.util.unwrap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class KibaApplication : Application() {

    /**
     * Coroutines on the Default dispatcher that are not tied to any activity lifecycle.
     */
    private val appScope = CoroutineScope(Dispatchers.Default)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        (ServiceLocator.container as DefaultContainer).apply {
            // Rebuilds the container's device locale list and reapplies locales after a
            // configuration change; a null configuration or locale list leaves deviceLocales null.
            deviceLocales = configuration?.locales?.let { LocaleLists.toList(it) }
            applyLocales()
        }
    }

    /**
     * Created on first use, which is inside the blocking check in onCreate.
     */
    private val startupCheck by lazy {
        AppStartupCheck()
    }

    override fun onCreate() {
        super.onCreate()

        // Create the default notification channel
        val channel = NotificationChannel(
            getString(R.string.notification_channel_id_default),
            "Default",
            NotificationManager.IMPORTANCE_DEFAULT,
        )
        (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(channel)

        PlatformSetup.init(this)

        // The generated assemblies come first and the app's own assembly last in the list handed
        // to the registry.
        val assemblies = GeneratedModules.assemblies + listOf(MainAppAssembly())

        // Install the log trees
        val logTrees: List<AppLogTree> = listOf(DefaultLogTree(), RemoteLogTree())
        val logger = CompositeLogger()
        for (tree in logTrees) {
            // Each addition holds the lock on the logger's shared trees list.
            synchronized(logger.trees) {
                logger.trees.addAll(arrayOf<LogTree>(tree))
            }
        }

        // Register the bindings of all assemblies
        val registry = BindingRegistry()
        // The application assembly is registered before all others, followed by the combined list.
        registry.register(ApplicationAssembly(this))
        registry.register(*assemblies.toTypedArray())
        ServiceLocator.container = DefaultContainer(logger, registry, this)
        registry.register(*emptyList<BindingsModule>().toTypedArray())

        // Notify the assemblies once all bindings are registered
        val pending = registry.pendingAssemblies
        // Each assembly registered so far gets onBindingsRegistered once, after every binding
        // exists, and clearing the list keeps a later pass from notifying them again.
        for (entry in pending) {
            entry.assembly.onBindingsRegistered(registry)
        }
        pending.clear()

        (
            unwrap(
                (ServiceLocator.container as DefaultContainer)
                    .resolve(AppInitializer::class, Unit, BindingParams(*arrayOf<Any?>())),
            ) as AppInitializer
            ).initialize()

        // Blocks the main thread until the startup check's suspend function finishes, so the steps
        // below run only after it.
        runBlocking {
            startupCheck.check()
        }

        // The permission refresh runs off the main thread and is not awaited; onCreate continues
        // immediately.
        appScope.launch {
            (
                unwrap(
                    (ServiceLocator.container as DefaultContainer)
                        .resolve(LocationService::class, Unit, BindingParams(*arrayOf<Any?>())),
                ) as LocationService
                ).refreshPermissions()
        }

        val localeSettings = unwrap(
            (ServiceLocator.container as DefaultContainer)
                .resolve(LocaleSettings::class, Unit, BindingParams(*arrayOf<Any?>())),
        ) as LocaleSettings
        val remoteStateStore = unwrap(
            (ServiceLocator.container as DefaultContainer)
                .resolve(RemoteStateStore::class, Unit, BindingParams(*arrayOf<Any?>())),
        ) as RemoteStateStore
        // Gets the telephony manager, or null if the service is not a TelephonyManager, plus the
        // device info; the entry then fills the remote state store.
        AppRemoteStateEntry(
            getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager,
            unwrap((ServiceLocator.container as DefaultContainer).resolve(DeviceInfo::class, Unit, BindingParams())) as DeviceInfo,
        ).fillRemoteState(remoteStateStore)
    }

}
