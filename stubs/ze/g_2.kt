package ze

/**
 * kotlinx-serialization's SerializationException, under the obfuscated name that
 * FullScreenMediaFragment, InboxFragment, InterestsFragment and ScheduleItemDetailFragment give
 * it.
 */
typealias g_2 = kotlinx.serialization.SerializationException
