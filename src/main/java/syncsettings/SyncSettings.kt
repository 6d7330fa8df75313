package syncsettings

import com.allevan.event.activity.content.ContentActivity
import filtering.FilterableRepository

/**
 * The activities that the user's activities ([performersync.MyPerformersSync]) are read from, as a
 * screen's filtering lets them through: the activity repository, under the name the performers'
 * binding factory gives it.
 */
interface SyncSettings : FilterableRepository<ContentActivity>
