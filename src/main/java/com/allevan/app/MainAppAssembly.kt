/*
 * Registers the main app's own bindings: singletons for the secrets holder, geofence controller,
 * navigation state, fragment presenter and consent manager, and a provider binding for the JSON
 * parser. KibaApplication registers it after the generated assemblies, and its
 * onBindingsRegistered does nothing. The companion builds the geofence controller from Google Play
 * services location clients and a broadcast pending intent.
 */
package com.allevan.app

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.secrets.SecretsHolder
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.generated.GeneratedModules
import geofence.GeofenceManager
import app.geofencing.GeofenceController
import app.util.unwrap
import com.google.android.gms.location.LocationServices
import com.allevan.app.location.GeofenceBroadcastReceiver
import consent.ConsentManager
import kotlinx.serialization.json.Json
import parsing.JsonParser
import presenter.FragmentPresenter
import routing.NavigationState

class MainAppAssembly : BindingsModule {

    override fun onBindingsRegistered(resolver: BindingResolver) {
        // noop
    }

    override fun registerBindings(registrar: BindingRegistry) {
        registrar.bind(SecretsHolder::class, BindingScope.SINGLETON, Unit) {
            SecretsHolder(GeneratedModules.secrets)
        }

        // The factory runs with the resolver as receiver and passes it and the binding parameters
        // on; provideGeofenceManager ignores both.
        registrar.bind(GeofenceController::class, BindingScope.SINGLETON, Unit) {
            provideGeofenceManager(this, it)
        }

        // The main activity's navigation state, presenter and consent, shared by its instances.
        registrar.bind(NavigationState::class, BindingScope.SINGLETON, Unit) { NavigationState() }
        registrar.bind(FragmentPresenter::class, BindingScope.SINGLETON, Unit) { FragmentPresenter() }
        registrar.bind(ConsentManager::class, BindingScope.SINGLETON, Unit) { ConsentManager() }
        // Unlike the singletons above, this binding uses PROVIDER scope; its factory resolves Json
        // through the resolver it runs on.
        registrar.bind(JsonParser::class, BindingScope.PROVIDER, Unit) {
            JsonParser(unwrap(resolve(Json::class, Unit, BindingParams())) as Json)
        }
    }

    companion object {
        /**
         * The geofence controller: the platform's geofencing and location clients, with the
         * pending intent that brings geofence events to GeofenceBroadcastReceiver.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun provideGeofenceManager(resolver: BindingResolver, params: BindingParams): GeofenceController {
            // The context comes from the global container rather than the resolver argument, so
            // ServiceLocator.container must already be set when this binding is first resolved.
            val context = unwrap(
                (ServiceLocator.container as DefaultContainer)
                    .resolve(Context::class, Unit, BindingParams(*arrayOf<Any?>())),
            ) as Context
            val geofencingClient = LocationServices.getGeofencingClient(context)
            val intent = Intent(context, GeofenceBroadcastReceiver::class.java)
            intent.action =
                "com.allevan.app.ACTION_GEOFENCE_EVENT"
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for this action
            // and refreshes its extras; FLAG_MUTABLE lets the geofencing client add event data
            // when it fires.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
            )
            return GeofenceManager(
                geofencingClient,
                pendingIntent,
                LocationServices.getFusedLocationProviderClient(context),
            )
        }
    }
}
