package app.content.di

import app.modules.ServiceBinder
import android.content.Context
import androidx.lifecycle.ViewModel
import app.assets.AssetFileStore
import app.assets.AssetStore
import app.assets.AssetsManager
import app.assets.ConcreteAssetsManager
import app.configuration.AssetsConfigurationHolder
import app.content.archive.ContentArchiveOpener
import app.content.recipe.AssetGuard
import app.event.EventConfigurationHolder
import app.event.EventRecipe
import app.event.EventRecipeImpl
import app.content.recipe.ContentRecipe
import app.di.assembly.BindingsModule
import app.di.binding.Binding
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.files.ContentApplier
import app.files.ContentHandler
import app.files.ContentHistory
import app.files.ContentNotifier
import app.files.ContentSelector
import app.files.ContentSource
import app.files.UnsyncedFileFinder
import app.log.logError
import app.di.ModuleBindings
import projectswitching.ProjectSwitchingViewModel
import repository.ProjectSwitchRepository
import app.ota.api.OtaApi
import app.network.ApiFactory
import app.util.unwrap
import app.source.SourceProvider
import app.storage.StorageManager
import app.zip2.Zip4jClient
import com.allevan.core.asset.recipe.AssetsRecipe
import com.allevan.core.content.initialcontent.ContentInitializer
import com.allevan.core.content.initialcontent.RunConfiguration
import app.commands.BindingDefinition
import com.allevan.core.content.manager.ConcreteContentHistory
import com.allevan.core.content.manager.ConcreteContentSelector
import com.allevan.core.content.manager.ContentManager
import com.allevan.core.content.manager.RecipeRegistry
import com.allevan.core.content.ota.ConcreteOTAManager
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.core.recipe.CoreRecipe
import com.allevan.event.dao.RoomDatabaseHelper
import config.RemoteStateRepository
import event.database.RoomEventDataProcessor
import eventdata.EventDataProcessor
import geofence.GeofenceLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import ota.OtaStore
import storage.ContentFileStorage
import storage.FileStorage
import storage.FileStore
import zip.ZipClient
import java.io.File
import kotlin.reflect.KClass

/**
 * The content bindings: the content manager (source and handler) with its applier, selector,
 * history and notifier, the archive opener, the run configuration shipped in the assets
 * (run_configuration.json), the content folder, the core configuration, the assets, the event
 * (its recipe, the recipe's override and the Room database as its data), the OTA update, the OTA
 * API factory and the project switching view model (through ModuleBindings, over its repository). Once every module
 * has registered, the recipes bound under the qualifier "recipe" (the core, assets and event ones here)
 * join the content manager (each one's override bound under "recipeOverride" in its place when the
 * app bundles the override's files), the current content is applied and the project's OTA list is
 * asked for a newer one.
 */
class ContentBindingsModule : BindingsModule {

    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(ContentFileStorage::class, BindingScope.SINGLETON, Unit) {
            ContentFileStorage(File(get<Context>().filesDir, "content"))
        }
        registry.bind(FileStorage::class, BindingScope.PROVIDER, Unit) { get<ContentFileStorage>() }
        registry.bind(FileStore::class, BindingScope.PROVIDER, Unit) { get<ContentFileStorage>() }
        registry.bind(StorageManager::class, BindingScope.PROVIDER, Unit) { get<ContentFileStorage>() }
        registry.bind(RunConfiguration::class, BindingScope.SINGLETON, Unit) {
            get<Context>().assets.open(RUN_CONFIGURATION).use {
                get<Json>().decodeFromString(RunConfiguration.serializer(), it.readBytes().decodeToString())
            }
        }
        registry.bind(ZipClient::class, BindingScope.PROVIDER, Unit) {
            Zip4jClient(CoroutineScope(SupervisorJob() + Dispatchers.IO))
        }
        registry.register(ContentArchiveOpener::class, BindingScope.PROVIDER, Unit, ArchiveClientResolver())
        registry.register(ContentApplier::class, BindingScope.PROVIDER, Unit, BindingDefinition(9))
        registry.bind(ContentSelector::class, BindingScope.PROVIDER, Unit) {
            ConcreteContentSelector(get<RunConfiguration>().content.schema)
        }
        registry.bind(ContentHistory::class, BindingScope.PROVIDER, Unit) {
            ConcreteContentHistory(get(), get<Json>().serializersModule)
        }
        registry.bind(ContentNotifier::class, BindingScope.PROVIDER, Unit) { UnsyncedFileFinder(get()) }
        registry.bind(RemoteStateRepository::class, BindingScope.SINGLETON, Unit) { RemoteStateRepository() }
        registry.bind(ContentSource::class, BindingScope.SINGLETON, Unit) {
            ContentManager(get(), get(), get(), get(), get(), get())
        }
        registry.register(ContentHandler::class, BindingScope.SINGLETON, Unit, ServiceBinder(4))
        registry.bind(ContentInitializer::class, BindingScope.SINGLETON, Unit) {
            ContentInitializer(get(), get(), get(), get(), get())
        }
        // The OTA API clients of a given time limit, or of none (the IP location service's, the draft content's).
        registry.bind(ApiFactory::class, BindingScope.SINGLETON, Unit) { ApiFactory(get()) }
        // The content's own OTA client, with no time limit.
        registry.bind(OtaApi::class, BindingScope.SINGLETON, Unit) { get<ApiFactory>().create(null) }
        registry.bind(OtaStore::class, BindingScope.PROVIDER, Unit) { OtaStore(get(), get()) }
        registry.bind(AssetsConfigurationHolder::class, BindingScope.SINGLETON, Unit) { AssetsConfigurationHolder() }
        registry.bind(AssetStore::class, BindingScope.PROVIDER, Unit) { AssetFileStore(get(), get(), get(), get()) }
        registry.bind(AssetsManager::class, BindingScope.SINGLETON, Unit) {
            ConcreteAssetsManager(get(), get(), get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.IO))
        }
        registry.register(RoomDatabaseHelper::class, BindingScope.SINGLETON, Unit, ServiceBinder(3))
        registry.bind(SourceProvider::class, BindingScope.PROVIDER, Unit) { get<RoomDatabaseHelper>() }
        registry.bind(CoreRecipe::class, BindingScope.SINGLETON, RECIPE) { CoreRecipe(get(), get()) }
        registry.bind(AssetsRecipe::class, BindingScope.SINGLETON, RECIPE) { AssetsRecipe(get(), get(), get()) }
        registry.bind(EventDataProcessor::class, BindingScope.PROVIDER, Unit) { RoomEventDataProcessor(get(), get()) }
        // The event recipe publishes the configuration the event screens read (their module binds
        // the same holder, for the screens shown without a content).
        registry.bind(EventConfigurationHolder::class, BindingScope.SINGLETON, Unit) { EventConfigurationHolder() }
        registry.bind(EventRecipe::class, BindingScope.SINGLETON, RECIPE) { EventRecipe(get(), get()) }
        registry.bind(EventRecipeImpl::class, BindingScope.PROVIDER, RECIPE_OVERRIDE) { EventRecipeImpl(get(), get(), get()) }
        registry.bind(ProjectSwitchRepository::class, BindingScope.PROVIDER, Unit) { ProjectSwitchRepository(get(), get(), get()) }
        registry.register(ViewModel::class, BindingScope.PROVIDER, ProjectSwitchingViewModel::class.java, ModuleBindings(3))
        registry.bind(ConcreteOTAManager::class, BindingScope.PROVIDER, Unit) {
            val url = get<RemoteStateRepository>().state.value?.ota?.url
                ?: throw IllegalStateException("A content should be applied before instantiating ConcreteOTAManager")
            ConcreteOTAManager(get(), get(), get(), get<RunConfiguration>().content, url, get())
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) {
        val handler = resolver.get<ContentHandler>()
        val logger = resolver.get<GeofenceLogger>()
        val overrides = bundledOverrides(resolver, resolver.get<Context>(), logger)
        for (binding in resolver.findBindings { it.qualifier == RECIPE }) {
            // A recipe whose own bindings are missing is left out, and the contents that name it
            // are shown without it.
            val built = build(binding, resolver, logger) ?: continue
            // The recipe's override, when the app bundles its files, takes the recipe's place.
            val recipe = overrides[built.key] ?: built
            RecipeRegistry.register(recipe)
            handler.addRecipe(recipe)
        }
        val initializer = resolver.get<ContentInitializer>()
        resolver.get<CoroutineScope>().launch {
            try {
                initializer.initialize()
                resolver.get<ConcreteOTAManager>().update()
            } catch (e: Throwable) {
                logger.logError("The content could not be applied", e)
            }
        }
    }

    /**
     * The recipes bound under "recipeOverride" whose files the app bundles in its assets (a folder
     * named by the override's asset path), by the key of the recipe each one overrides. An
     * override reads its files from the app's copy of that folder instead of the content's.
     */
    private fun bundledOverrides(resolver: BindingResolver, context: Context, logger: GeofenceLogger): Map<ContentRecipeKey, ContentRecipe> {
        val overrides = HashMap<ContentRecipeKey, ContentRecipe>()
        for (binding in resolver.findBindings { it.qualifier == RECIPE_OVERRIDE }) {
            val recipe = build(binding, resolver, logger) ?: continue
            val path = (recipe as? AssetGuard)?.assetPath ?: continue
            if (!context.assets.list(path).isNullOrEmpty()) overrides[recipe.key] = recipe
        }
        return overrides
    }

    private fun build(binding: Binding, resolver: BindingResolver, logger: GeofenceLogger): ContentRecipe? = try {
        binding.instance(resolver, BindingParams()) as? ContentRecipe
    } catch (e: Exception) {
        logger.logError("The recipe $binding could not be built", e)
        null
    }

    private companion object {
        const val RUN_CONFIGURATION = "run_configuration.json"

        /** The qualifier of the recipes that read their files from the app's assets. */
        const val RECIPE_OVERRIDE = "recipeOverride"

        /** The qualifier recipes are bound under, by any module; each joins the content manager. */
        const val RECIPE = "recipe"

        inline fun <reified T : Any> BindingResolver.get(): T = get(T::class)

        @Suppress("UNCHECKED_CAST")
        fun <T : Any> BindingResolver.get(type: KClass<T>): T = unwrap(resolve(type, Unit, BindingParams())) as T
    }
}
