package app.inbox

import decoding.EncodedDataDecoder
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.injection.ServiceBinder
import app.ota.api.JsonConverterFactory
import app.ota.api.SignatureGeneratorClient
import app.util.unwrap
import inbox.api.NotificationsService
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Binds the inbox's API, the signature of the app's API calls (HMAC of the current project's tag
 * and the installation id) and the decoder of the inbox screen's layout data; InboxModule binds
 * the inbox repository, its feature and its view model.
 */
class InboxFetchModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        // Every call names its whole URL, so the base URL is never called.
        registry.bind(NotificationsService::class, BindingScope.SINGLETON, Unit) {
            Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(OkHttpClient())
                .addConverterFactory(JsonConverterFactory(unwrap(resolve(Json::class, Unit, BindingParams())) as Json))
                .build()
                .create(NotificationsService::class.java)
        }
        registry.register(SignatureGeneratorClient::class, BindingScope.PROVIDER, Unit, ServiceBinder(2))
        registry.bind(EncodedDataDecoder::class, BindingScope.PROVIDER, Unit) {
            EncodedDataDecoder(unwrap(resolve(Json::class, Unit, BindingParams())) as Json)
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}
