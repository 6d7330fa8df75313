/*
 * Maps each query emission to a list of entry view data. A blank query, including one of only
 * spaces, yields every entry ordered by EntryComparator. Otherwise each entry is fuzzy-scored
 * against its match texts, entries with no text scoring at least 60 are dropped, and the rest are
 * ordered by their best score through DescendingPairComparator.
 */
package app.search2

import app.fuzzy.ExecutionState
import app.fuzzy.FuzzyMatcher
import app.fuzzyresult.MatchHit
import com.allevan.interfacekit.search.logic.SearchEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchEntriesFlow(
    private val query: Flow<String>,
    private val viewModel: SearchViewModel,
) : Flow<List<SearchEntry.ViewData>> {

    override suspend fun collect(collector: FlowCollector<List<SearchEntry.ViewData>>) {
        query.collect { query ->
            val trimmed = query.trim()
            val output = if (trimmed.isBlank()) {
                viewModel.entries
                    .map { it.viewData }
                    .sortedWith(EntryComparator(0))
            } else {
                viewModel.entries.mapNotNull { entry ->
                    val matcher = FuzzyMatcher()
                    // Best-scoring text of the entry, if any reaches the threshold.
                    val bestMatch = entry.matches.mapIndexedNotNull { index, text ->
                        val score = matcher.apply(trimmed, text, matcher.stringFunction as ExecutionState<String>)
                        // Scores below 60 are discarded, so 59 drops the text and 60 keeps it.
                        if (score < 60) return@mapIndexedNotNull null
                        return@mapIndexedNotNull MatchHit(text, score, index)
                    }.sortedDescending().firstOrNull()
                    // Pairing the best score with the entry lets the comparator order entries by
                    // that score.
                    bestMatch?.let { it.score to entry }
                }
                    .sortedWith(DescendingPairComparator<Pair<Int, SearchEntry>>())
                    .map { it.second.viewData }
            }

            collector.emit(output)
        }
    }

}
