package event.reminder

import app.event.EventConfigurationHolder
import com.allevan.event.recipe.EventConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import localstorage.LocalStorageProperty
import storage.ProjectStorage

/** The localized texts of the reminders picker. */
typealias StringResourcesProvider = localization.LocalizationService2

/** The event configuration, null until the content gives one. */
internal val EventConfigurationHolder.config: MutableStateFlow<EventConfiguration> get() = configuration

/** The lead times offered. */
internal val EventConfiguration.Reminders.intervals: List<EventConfiguration.TimeInterval>? get() = timeIntervals

/** The localization key of the lead time's text. */
internal val EventConfiguration.TimeInterval.name: String get() = title

/** The lead time kept, null until one is picked. */
internal val ProjectStorage.storedMinutes: LocalStorageProperty<Int?> get() = reminderLeadTime

private typealias IntervalViewData = ReminderIntervalViewData

/** One option of the picker: the lead time [minutes] and its text [name]. */
internal fun ReminderIntervalViewData(minutes: Int, name: CharSequence) = IntervalViewData(minutes, name.toString())
