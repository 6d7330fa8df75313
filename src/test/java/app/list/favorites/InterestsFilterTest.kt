package app.list.favorites

import app.lists.ListContentRecord
import com.allevan.interfacekit.interests.recipe.Interest
import com.allevan.interfacekit.list.viewmodel.ListState
import org.junit.Assert.assertEquals
import org.junit.Test

/** The generic list's interest-tag filter: with "my interests" on, an item stays when it has a tag of a chosen interest. */
class InterestsFilterTest {
    private fun item(id: String, vararg tags: String) = ListContentRecord.ContentItem(id, null, id, null, tags.toList(), null)

    private val items = listOf(item("jazz", "music", "outdoor"), item("food", "food"), item("talk", "talks"), item("plain"))
    private val interests = listOf(Interest("music", "Music", 1, listOf("music")), Interest("eat", "Food", 2, listOf("food", "drinks")))

    @Test
    fun theChosenInterestsTagsKeepTheirItemsAndNoChosenTagEmptiesTheList() {
        val state = ListState(selectedFilters = setOf(FavoritesFilterType.MyInterests))
        assertEquals(listOf("jazz", "food"), FavoritesFilterKt.filterItems(items, state, interests, setOf("music", "eat")).map { it.id })
        assertEquals(listOf("food"), FavoritesFilterKt.filterItems(items, state, interests, setOf("eat")).map { it.id })
        // The filter off, every item stays.
        assertEquals(items, FavoritesFilterKt.filterItems(items, ListState(), interests, setOf("eat")))
        // Chosen interests that name no tag leave nothing to show.
        val failure = runCatching { FavoritesFilterKt.filterItems(items, state, interests, setOf("unknown")) }.exceptionOrNull()
        assertEquals(InterestsNotFoundException::class.java, failure?.javaClass)
    }
}
