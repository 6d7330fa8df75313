/*
 * Turns each configuration emitted by the source flow into one RegisterResult by syncing the
 * device's push registration with the notification API. Each collect wraps the downstream
 * collector in RegisterCollector, so all work runs once per upstream emission. The stored last
 * registration is compared with the current token, API URL, project and locale; on a mismatch the
 * earlier registration is deleted first. Then the stored entry is either cleared, left as is, or
 * replaced after a successful register call. Every path that yields a result, and the
 * missing-project error, calls context.release() first.
 */
package app.notification

import app.common.ProjectUrlResolver
import app.di.locator.ServiceLocator
import app.log.logError
import app.log.logInfo
import app.util.RepositoryContext
import com.allevan.core.networking.CoreRequest
import com.allevan.core.notification.repository.Registration
import com.allevan.core.recipe.CoreConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegisterFlow(
    private val source: Flow<CoreConfiguration?>,
    private val context: RepositoryContext,
    private val token: String,
    private val key: ProjectUrlResolver,
    private val enabled: Boolean,
) : Flow<RegisterResult> {
    override suspend fun collect(collector: FlowCollector<RegisterResult>) {
        // Each collection of this flow starts a new collection of the source with a fresh
        // RegisterCollector, so nothing carries over between collections.
        source.collect(RegisterCollector(collector, context, token, key, enabled))
    }

    private class RegisterCollector<T>(
        private val collector: FlowCollector<RegisterResult>,
        private val context: RepositoryContext,
        private val token: String,
        private val key: ProjectUrlResolver,
        private val enabled: Boolean,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // The source is typed as nullable, but a null or non-configuration value makes this
            // cast throw, ending collection without emitting a result.
            value as CoreConfiguration

            val apiUrl = value.notifications?.apiUrl
            val project = context.projectSource.currentProject()
                ?: run {
                    context.release()
                    throw IllegalStateException("Project should be set at this point.")
                }

            val locale = ServiceLocator.container()
                .getCurrentLocale()
                .toLanguageTag()
            val reader = context.projectResolverKey.resolve()
            val existingRegistration = NotificationRepository(reader.storageReader).getLastRegistration2().get()

            // All four fields must match, for example the same token, URL and project with locale
            // changed from en-US to de-DE gives false. The enabled flag is not compared here.
            val keepExistingRegistration = existingRegistration != null &&
                existingRegistration.pushToken == token &&
                existingRegistration.apiUrl == apiUrl &&
                existingRegistration.project == project &&
                existingRegistration.locale == locale

            val previousRegistration = if (existingRegistration != null && !keepExistingRegistration) {
                // This reads through key's storage reader, not the reader resolved above.
                NotificationRepository(key.storageReader).getLastRegistration2().get()
            } else {
                null
            }

            // Unregister from the previous one to clean.
            previousRegistration?.let {
                // A failed delete is only logged, and registration still proceeds.
                try {
                    val previousEndpoint = context.resolveUrl(it.apiUrl)
                    val previousProject = context.resolveProject(it.project)

                    context.api.delete(
                        url = previousEndpoint,
                        authHeader = previousProject,
                    )
                } catch (exception: Throwable) {
                    context.logger.logError("Failure to unregister notifications for ${it.project}", exception)
                }
            }

            // A null or empty API URL, or an empty token, clears the stored registration and
            // reports success without calling the API.
            val result = if (apiUrl.isNullOrEmpty() || token.isEmpty()) {
                NotificationRepository(key.storageReader).getLastRegistration2().set(null)

                context.release()

                RegisterResult.Success.INSTANCE
            } else {
                val registration = Registration(apiUrl, project, token, enabled, locale)

                // This equality includes enabled, so toggling only enabled triggers a new register
                // call.
                if (registration == NotificationRepository(key.storageReader).getLastRegistration2().get()) {
                    context.release()

                    RegisterResult.Success.INSTANCE
                } else {
                    try {
                        context.execute {
                            val endpoint = context.resolveUrl(apiUrl)
                            val scoped = context.resolveProject(project)

                            val request = CoreRequest.Registration(token, locale, enabled)

                            context.api.register(
                                url = endpoint,
                                authHeader = scoped,
                                registration = request,
                            )

                            // The stored registration is updated only after register returns
                            // without throwing.
                            NotificationRepository(key.storageReader).getLastRegistration2().set(registration)

                            context.logger.logInfo("Successfully registered to notifications for $project")

                            context.release()

                            RegisterResult.Success.INSTANCE
                        }
                    } catch (exception: Throwable) {
                        // Any Throwable from the execute block becomes a Failure result instead of
                        // propagating.
                        context.logger.logError("Failure to register notifications on $project", exception)

                        context.release()

                        RegisterResult.Failure(exception)
                    }
                }
            }

            // Exactly one result is emitted for each configuration that reaches this point.
            collector.emit(result)
        }
    }
}
