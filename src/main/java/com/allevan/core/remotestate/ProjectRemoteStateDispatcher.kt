package com.allevan.core.remotestate

import app.common.ProjectUrlResolver
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.log.logError
import app.ota.api.OtaApi
import app.ota.api.SignatureGeneratorClient
import app.remotestate.ProjectRemoteStateCollector
import app.remotestate.RemoteStateDispatchStep
import app.remotestate.RemoteStateQueue
import app.remotestate.RemoteStateStorage
import app.secrets.SecretsHolder
import app.secrets.WrappedException
import app.util.unwrap
import com.allevan.core.recipe.CoreConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/** The remote state of one project, as the store keeps it. */
typealias RemoteStateTracker = ProjectRemoteStateDispatcher

/**
 * The remote state of the project [projectTag]: its queues (app entries and the others), its
 * custom state, and the dispatch of what is queued to the project's remote-state URL
 * ([configuration]'s url, its placeholders filled from the project's local storage) with the
 * signed Authorization header. Dispatches run one after another, in the order they are asked for;
 * without a configuration nothing is sent and the entries stay queued. A dispatch that fails
 * leaves its entries queued for the next one.
 */
class ProjectRemoteStateDispatcher(
    private val projectResolver: ProjectUrlResolver,
    private val projectTag: String,
    private val api: OtaApi,
    private val signatureClient: SignatureGeneratorClient,
    val configuration: CoreConfiguration.RemoteState?,
    val queue: RemoteStateQueue,
    json: Json,
    scope: CoroutineScope,
) {
    private val storage = RemoteStateStorage(projectResolver.projectConfig)

    val appQueue = RemoteStateQueue(storage.messages)

    val customState = storage.custom

    val dispatchQueue = Channel<RemoteStateDispatchStep>(Channel.UNLIMITED)

    init {
        scope.launch { ProjectRemoteStateCollector(this@ProjectRemoteStateDispatcher).run() }
    }

    fun dispatch(step: RemoteStateDispatchStep) {
        dispatchQueue.trySend(step)
    }

    /** Sends what is queued. */
    fun flush() = dispatch(RemoteStateDispatchStep(this))

    suspend fun performDispatch() {
        try {
            dispatchRemoteState()
        } catch (e: Exception) {
            ServiceLocator.container.logger.logError("Remote state of $projectTag not dispatched", e)
        }
    }

    internal suspend fun dispatchRemoteState() {
        if (configuration == null) return
        for (entries in listOf(appQueue, queue)) {
            val sent = entries.toList()
            if (sent.isEmpty()) continue
            // A key queued twice sends its latest value.
            dispatchUpdateMap(sent.associate { it.key to it.value })
            entries.removeAll(sent.toSet())
            entries.flush()
        }
    }

    suspend fun dispatchUpdateMap(values: Map<String?, JsonElement?>) {
        val url = projectResolver.resolveUrl(checkNotNull(configuration).url)
        api.updateWithBody(url, authorization(), values)
    }

    private fun authorization(): String {
        val secrets = unwrap(ServiceLocator.container.get(SecretsHolder::class, Unit, BindingParams())) as SecretsHolder
        val secret = secrets.secrets["remoteStateApi"] ?: throw WrappedException("remoteStateApi secret missing", null)
        return signatureClient.generate(projectTag, secret)
    }
}
