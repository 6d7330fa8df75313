package com.allevan.event.dao

import androidx.room.RoomDatabase
import app.content.activity.ContentActivityDao
import favorite.FavoriteDao
import kotlinx.coroutines.flow.MutableStateFlow
import app.performers.PerformerDao
import app.schedule.ScheduleItemRepository
import app.schedule.data2.ScheduleItemDao
import stage.StageDao
import java.io.File

/**
 * Ajouter ici les DAO appropriés pour toutes les fonctionnalités
 * disponibles pour l'application.
 */
abstract class EventDatabase : RoomDatabase() {
    abstract val stageDao: ContentActivityDao
    abstract val scheduleDao: PerformerDao
    abstract val speakerDao: ScheduleItemDao
    abstract val venueDao: StageDao
    abstract val favoriteDao: FavoriteDao
    abstract val syncDao: ScheduleItemRepository

    /**
     * Emitting a new value here makes RoomDatabaseHelper build a fresh database; null builds the
     * default "event-database" without a prepackaged file.
     */
    companion object {
        // Fichier source de la base de données, null pour la base par défaut
        val scope = MutableStateFlow<File?>(null)
    }

}
