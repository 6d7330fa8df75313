/*
 * Exercises `SearchViewModel` and `SearchEntriesFlow` over three entry parsers, each bound as a
 * provider under its own key, one of which throws. `search` builds a fresh model for each call,
 * sets its query, takes the first list the entries flow emits and maps it to titles. The
 * assertions show that a blank query lists every entry sorted by title regardless of case, and
 * that the throwing provider adds nothing while the others still appear.
 */
package com.allevan.event

import android.app.Application
import app.di.registry.BindingScope
import app.search.SearchEntryParser
import app.search2.SearchEntriesFlow
import app.search2.SearchViewModel
import com.allevan.interfacekit.search.logic.SearchEntry
import com.allevan.interfacekit.search.logic.SearchProviderInfo
import com.allevan.interfacekit.search.logic.SearchProviderKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class SearchTest {
    /**
     * The texts matched are the title followed by any extra strings; the view data's link is built
     * from the title.
     */
    private fun entry(title: String, vararg matches: String) =
        SearchEntry(listOf(title, *matches), SearchEntry.ViewData.TitleSubtitle(title, null, null, "kiba://open/$title"))

    private val activities = SearchProviderKey("Event.Activities")
    private val performers = SearchProviderKey("Event.Performers")
    private val broken = SearchProviderKey("Event.Broken")

    private val app = EventTestSupport {
        bind(SearchEntryParser::class, BindingScope.PROVIDER, activities) {
            SearchEntryParser { listOf(entry("Street food", "food"), entry("Jazz in the park", "music", "jazz")) }
        }
        bind(SearchEntryParser::class, BindingScope.PROVIDER, performers) {
            SearchEntryParser { listOf(entry("Blue Notes Trio", "jazz trio"), entry("ana costa", "chef")) }
        }
        bind(SearchEntryParser::class, BindingScope.PROVIDER, broken) {
            // Its entries are simply absent from every expected list below.
            SearchEntryParser { throw IllegalStateException("no entries") }
        }
    }

    private fun search(query: String): List<String> {
        // The throwing provider sits between the other two, so the results show it does not cut
        // off the providers after it.
        val model = SearchViewModel(listOf(SearchProviderInfo(activities), SearchProviderInfo(broken), SearchProviderInfo(performers)), null)
        model.query.value = query
        return runBlocking { SearchEntriesFlow(model.query, model).first() }.map { (it as SearchEntry.ViewData.TitleSubtitle).title }
    }

    @Test
    fun everyProvidersEntriesAreSearchedAndTheBestMatchesComeFirst() {
        // Without a query every entry of every provider that gives entries, by title.
        assertEquals(listOf("ana costa", "Blue Notes Trio", "Jazz in the park", "Street food"), search("  "))
        // An entry is kept when one of its texts scores 60 or more, the best scores first.
        assertEquals(listOf("Jazz in the park", "Blue Notes Trio"), search("jazz"))
        // A misspelt query still keeps "Street food", so matching is by score and not by exact
        // substring.
        assertEquals(listOf("Street food"), search("fod"))
        // A query near none of the texts gives an empty list, not an error.
        assertEquals(emptyList<String>(), search("opera"))
    }
}
