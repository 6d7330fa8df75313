/*
 * Replaces the event database by waiting for the current instance, unpublishing and closing it,
 * and deleting the stored event-database. It then publishes the file of that name in the given
 * directory and logs the result.
 */
package event.database

import com.allevan.event.dao.EventDatabase
import kotlinx.coroutines.flow.first as awaitFirst
import core.CoreServices
import java.io.File
import app.log.logInfo as log
import services.ServiceRegistry

internal class EventDatabaseApplier(
    private val repository: RoomEventDataProcessor,
    private val directory: File,
) {

    suspend fun apply() {
        val eventDatabaseFlow = repository.source.databaseFlow()
        // Suspends until the flow emits and uses only its first instance.
        val database = eventDatabaseFlow.awaitFirst()

        // 1. Clears the published database file and closes the current instance.
        EventDatabase.scope.value = null
        database.close()

        // 2. Deletes previous instance.
        repository.appContext.deleteDatabase("event-database")

        // 3. Publishes the new database file.
        val file = File(directory, "event-database")
        // The file is set only while the scope is still null, so a value published elsewhere after
        // step 1 is kept.
        EventDatabase.scope.compareAndSet(null, file)

        (CoreServices.container() as ServiceRegistry).logger.log("New database successfully applied.")
    }
}
