package app.inbox

import androidx.lifecycle.ViewModel
import app.common.ProjectUrlResolver
import app.ui4.ProviderBinder
import com.allevan.interfacekit.inbox.InboxViewModel
import decoding.EncodedDataDecoder
import features.FeatureRegistry
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.di2.ActivityBindingFactory
import app.di2.ProviderBindingFactory
import app.files.ContentHandler
import app.ota.api.HmacSignatureGenerator
import app.ota.api.JsonConverterFactory
import app.ota.api.SignatureGeneratorClient
import app.util.unwrap
import inbox.api.NotificationsService
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Binds the inbox: its API, the signature of the app's API calls (HMAC of the current project's
 * tag and the installation id), the inbox repository, which fetches on the IO dispatcher, the
 * inbox feature, its view model and the decoder of its screen's layout data. (InboxModule, which
 * binds the repository, feature and view model through the same factories, waits for the registry
 * names it imports.)
 */
class InboxFetchModule : BindingsModule {
    @Suppress("UNCHECKED_CAST")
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
        registry.bind(SignatureGeneratorClient::class, BindingScope.PROVIDER, Unit) {
            SignatureGeneratorClient(
                HmacSignatureGenerator(
                    unwrap(resolve(ContentHandler::class, Unit, BindingParams())) as ContentHandler,
                    unwrap(resolve(ProjectUrlResolver::class, Unit, BindingParams())) as ProjectUrlResolver,
                ),
            )
        }
        registry.register(InboxRepository::class, BindingScope.PROVIDER, Unit, ProviderBindingFactory(1))
        registry.register(ViewModel::class, BindingScope.PROVIDER, InboxViewModel::class.java, ProviderBinder(ActivityBindingFactory(1) as Function2<BindingResolver, BindingParams, ViewModel>))
        FeatureRegistry.register(registry, InboxFeature.featureKey, InboxLambdaFactory())
        registry.bind(EncodedDataDecoder::class, BindingScope.PROVIDER, Unit) {
            EncodedDataDecoder(unwrap(resolve(Json::class, Unit, BindingParams())) as Json)
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}
