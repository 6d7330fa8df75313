package i2

/**
 * AndroidX SQLite's SupportSQLiteQuery, under the obfuscated name that TimedScheduleTagsFlow gives
 * it.
 */
typealias a_2 = androidx.sqlite.db.SupportSQLiteQuery
