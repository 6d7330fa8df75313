package com.allevan.pelvalia

import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import app.attendee.AttendeeService
import app.attendee.ConcreteAttendeeService
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.ota.api.JsonConverterFactory
import app.remotestate.RemoteStateStore
import app.ui3.ViewModelFactory
import app.util.unwrap
import app.webview.AgentHeaderInterceptor
import app.common.LazyValueSupplier
import app.webview.AgentInfo
import app.di.locator.ServiceLocator
import com.allevan.interfacekit.accountprovider.AccountProvider
import com.allevan.interfacekit.accountprovider.DefaultAccountProvider
import geofence.GeofenceLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import levels.Severity
import localstorage.LocalStorage
import okhttp3.OkHttpClient
import pelvalia.api.PelvaliaApi
import retrofit2.Retrofit

/**
 * Binds the program's HTTP client and agent, the account API client (whose calls name the agent),
 * the attendee service and the factory of the screens' view models (a view model class is bound as
 * a ViewModel qualified by that class), and the registered attendee's account provider under its
 * key.
 */
class PelvaliaModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        // The program's HTTP client, which the registration page fetches its pages through.
        registry.bind(OkHttpClient::class, BindingScope.SINGLETON, Unit) { OkHttpClient() }
        // The agent the program names itself as: its version ("" when it has none, "unknownName"
        // when it can't be read), its package, the applied content's version, read at each use
        // ("unknownVersion" while none is applied), and the system's release.
        registry.bind(AgentInfo::class, BindingScope.SINGLETON, Unit) {
            val context = unwrap(resolve(Context::class, Unit, BindingParams())) as Context
            val version = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            } catch (e: Throwable) {
                (unwrap(resolve(GeofenceLogger::class, Unit, BindingParams())) as GeofenceLogger)
                    .log(Severity.ERROR, "Error resolving package info", "PelvaliaAssembly", e)
                "unknownName"
            }
            AgentInfo(version, context.packageName, LazyValueSupplier(this, 4), Build.VERSION.RELEASE)
        }
        // Every call of the account API names its whole URL, so the base URL is never called.
        // Each call carries the agent's X-Mobile-Agent header.
        registry.bind(PelvaliaApi::class, BindingScope.SINGLETON, Unit) {
            Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(
                    (unwrap(resolve(OkHttpClient::class, Unit, BindingParams())) as OkHttpClient).newBuilder()
                        .addInterceptor(AgentHeaderInterceptor(unwrap(resolve(AgentInfo::class, Unit, BindingParams())) as AgentInfo))
                        .build(),
                )
                .addConverterFactory(JsonConverterFactory(unwrap(resolve(Json::class, Unit, BindingParams())) as Json))
                .build()
                .create(PelvaliaApi::class.java)
        }
        registry.bind(AttendeeService::class, BindingScope.PROVIDER, Unit) {
            ConcreteAttendeeService(
                unwrap(resolve(PelvaliaApi::class, Unit, BindingParams())) as PelvaliaApi,
                unwrap(resolve(LocalStorage::class, Unit, BindingParams())) as LocalStorage,
                unwrap(resolve(RemoteStateStore::class, Unit, BindingParams())) as RemoteStateStore,
                unwrap(resolve(CoroutineScope::class, Unit, BindingParams())) as CoroutineScope,
                unwrap(resolve(GeofenceLogger::class, Unit, BindingParams())) as GeofenceLogger,
            )
        }
        registry.bind(ViewModelFactory::class, BindingScope.SINGLETON, Unit) { ViewModelFactory() }
        registry.bind(AccountProvider::class, BindingScope.PROVIDER, AccountProvider.Key()) {
            DefaultAccountProvider(ServiceLocator.container, unwrap(resolve(GeofenceLogger::class, Unit, BindingParams())) as GeofenceLogger)
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}
