package filter

/**
 * AndroidX SQLite's SupportSQLiteQuery, under the name that ScheduleItemsByTagsCollector and
 * TagActivityListCollector give it.
 */
typealias TagFilter = androidx.sqlite.db.SupportSQLiteQuery
