/*
 * Rebuilds the Room database whenever the file in EventDatabase.scope changes, building the
 * default database for the initial null value and otherwise creating it from the given file, then
 * publishes each new instance through a state flow that getSource wraps in a Source.
 */
package com.allevan.event.dao

import android.content.Context
import androidx.room.Room
import core.loggingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.log.logInfo as log
import app.source.SourceProvider
import services.LoggingService
import source.Source

/**
 * La classe [RoomDatabaseHelper] se charge de créer la bonne instance
 * de base de données Room.
 */
class RoomDatabaseHelper(private val context: Context, coroutineScope: CoroutineScope) : SourceProvider {

    private val scope = MutableStateFlow<EventDatabase?>(null)

    init {
        coroutineScope.launch {
            EventDatabase.scope.collectLatest { databaseFile ->
                (loggingService() as LoggingService).logger.log("Creating Event database from file $databaseFile")
                val databaseBuilder = Room.databaseBuilder(context, EventDatabase::class.java, "event-database")
                if (databaseFile != null)
                    databaseBuilder.createFromFile(databaseFile)
                val database = databaseBuilder.build()
                val previous = scope.value
                // The new database is published before the previous one is closed, so collectors
                // of the flow switch to the new instance first; on the first run previous is null
                // and nothing is closed.
                scope.value = database
                previous?.close()
            }
        }
    }
    override fun getSource(): Source {
        return Source(scope, 2)
    }
}
