package Ee

/**
 * kotlinx-serialization's Json, under the obfuscated name that ContentConfiguration,
 * FullScreenMediaFragment, InterestsFragment and ScheduleItemDetailFragment give it.
 */
typealias b_2 = kotlinx.serialization.json.Json
