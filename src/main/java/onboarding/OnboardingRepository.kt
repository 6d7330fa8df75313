package onboarding

import app.onboarding4.StoredPairLoader
import app.onboarding4.StoredPairSaver
import app.onboarding4.StoredStringLoader
import app.onboarding4.StoredStringSaver
import localstorage.LocalStorage
import localstorage.LocalStorageProperty

/**
 * The "onboarding" storage of a project: the ids of the onboarding pages the user completed and
 * when each was last completed (epoch seconds by page id).
 */
@Suppress("UNCHECKED_CAST")
class OnboardingRepository(context: LocalStorage) : LocalStorage("onboarding", context) {
    val completedPageIds: LocalStorageProperty<Set<String>> by LocalStorageProperty(
        { key, container -> StoredStringLoader(container, key) as () -> Set<String> },
        { key, container -> StoredStringSaver(container, key) as (Set<String>) -> Unit },
        emptySet(),
        { _, _, default -> default },
    )

    val pageCompletionDates: LocalStorageProperty<Map<String, Long>> by LocalStorageProperty(
        { key, container -> StoredPairLoader(container, key) as () -> Map<String, Long> },
        { key, container -> StoredPairSaver(container, key) as (Map<String, Long>) -> Unit },
        emptyMap(),
        { _, _, default -> default },
    )

    /** Keeps [pageId] as completed now. */
    fun complete(pageId: String, epochSecond: Long) {
        completedPageIds.set(completedPageIds.get() + pageId)
        pageCompletionDates.set(pageCompletionDates.get() + (pageId to epochSecond))
    }
}
