/*
 * Exercises filtering predicates from text to a tag test. FilteringParsers turns text into Tag,
 * Logic and Filter nodes and writes them back. compute resolves each Filter reference against a
 * map of named FilterInfo and yields a computed predicate that tests a list of tags, or null when
 * nothing is left. It also checks JSON round trips of FilteringInfo and computed results, and how
 * FilteringHandler's mode, toggles and clears change its predicate flow.
 */
package com.allevan.interfacekit.filtering

import com.allevan.interfacekit.filtering.FilteringPredicate.Logic
import com.allevan.interfacekit.filtering.FilteringPredicate.Operator
import com.allevan.interfacekit.filtering.FilteringPredicate.Tag
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FilteringPredicateTest {
    /**
     * ignoreUnknownKeys lets decoding pass over fields the models do not declare.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun textIsFoldedFromTheLeftWithQuotedTagsAndGroups() {
        // There is no precedence between AND and OR: "a OR b AND c" folds from the left into (a OR
        // b) AND c.
        assertEquals(
            Logic(Logic(Tag("a"), Operator.OR, Tag("b")), Operator.AND, Tag("c")),
            FilteringParsers.parse("a OR b AND c"),
        )
        // Outer spaces are dropped, quotes allow a tag with a space, and parentheses group the
        // right-hand side.
        val predicate = FilteringParsers.parse(" music AND (jazz OR \"stage 1\") ")
        assertEquals(Logic(Tag("music"), Operator.AND, Logic(Tag("jazz"), Operator.OR, Tag("stage 1"))), predicate)
        // write adds back the quotes and parentheses but not the outer spaces.
        assertEquals("music AND (jazz OR \"stage 1\")", FilteringParsers.write(predicate))
        // Operator words count only as whole tokens, so ORCHESTRA stays a tag.
        assertEquals(Tag("ORCHESTRA"), FilteringParsers.parse("ORCHESTRA"))
    }

    @Test
    fun computedPredicateTestsItemTags() {
        // The predicate holds no Filter references, so an empty map still gives a non-null result.
        val computed = FilteringParsers.parse("music AND (jazz OR blues)").compute(emptyMap())!!
        assertTrue(computed.toPredicate().test(listOf("music", "blues")))
        assertFalse(computed.toPredicate().test(listOf("music", "rock")))
        // Each call must hold every AND branch: "jazz" alone fails the music side.
        assertFalse(computed.test(listOf("jazz")))
        // The tags are the leaves in order from left to right.
        assertEquals(listOf("music", "jazz", "blues"), computed.tags)
    }

    @Test
    fun filterReferencesJoinTheActiveOptionsAndDropOutWithoutAny() {
        // Jazz and Blues are active; Rock omits isActive and is expected to be off.
        val info = json.decodeFromString(
            FilteringInfo.serializer(),
            """{"predicate":"music","filters":{"genre":{"type":"checkbox","label":"Genre","operator":"OR","index":0,
              "options":[{"label":"Jazz","predicate":"jazz","isActive":true},{"label":"Rock","predicate":"rock"},
                         {"label":"Blues","predicate":"blues","isActive":true}]}}}""",
        )
        // The content's own predicate is joined by AND with a reference to the filter named
        // "genre".
        val predicate = Logic(info.predicate, Operator.AND, FilteringPredicate.Filter("genre"))
        val computed = predicate.compute(info.filters)!!
        // music with blues passes through the active Blues option. music with rock fails because
        // Rock is off, and blues alone fails the music side.
        assertTrue(computed.test(listOf("music", "blues")))
        assertFalse(computed.test(listOf("music", "rock")))
        assertFalse(computed.test(listOf("blues")))

        // The same filters with every option switched off.
        val nothingActive = info.filters.mapValues { (_, filter) ->
            (filter as FilterInfo.CheckBox).copy(options = filter.options.map { it.copy(isActive = false) })
        }
        // With no active option the Filter computes to null, and the AND collapses to its other
        // side, leaving just music.
        assertEquals(Tag.Result("music"), predicate.compute(nothingActive))
        assertNull(FilteringPredicate.Filter("genre").compute(nothingActive))
        // A name absent from the map also computes to null.
        assertNull(FilteringPredicate.Filter("missing").compute(info.filters))
    }

    @Test
    fun filteringAndComputedPredicatesRoundTripThroughJson() {
        val info = FilteringInfo(
            Logic(Tag("a"), Operator.AND, Tag("b c")),
            mapOf("day" to FilterInfo.CheckBox("Day", Operator.AND, listOf(FilterInfo.CheckBox.Option("Mon", Tag("mon"), true)), 1)),
        )
        val text = json.encodeToString(FilteringInfo.serializer(), info)
        // The predicate is stored as its text, with the quotes around "b c" escaped. The filter
        // carries the type discriminator "checkbox". The text itself is the failure message.
        assertTrue(text, text.contains("\"predicate\":\"a AND \\\"b c\\\"\"") && text.contains("\"type\":\"checkbox\""))
        assertEquals(info, json.decodeFromString(FilteringInfo.serializer(), text))

        // The computed result has its own serializer, and the filter's resolved options must
        // survive the round trip too.
        val computed = Logic(Tag("x"), Operator.OR, FilteringPredicate.Filter("day")).compute(info.filters)!!
        val serializer = FilteringPredicate.FilteringPredicateComputed.serializer()
        assertEquals(computed, json.decodeFromString(serializer, json.encodeToString(serializer, computed)))
    }

    @Test
    fun theHandlersPredicateFollowsItsModeAndOptions() {
        val filtering = FilteringInfo(
            Tag("music"),
            mapOf("genre" to FilterInfo.CheckBox("Genre", Operator.OR, listOf(FilterInfo.CheckBox.Option("Jazz", Tag("jazz"))), 0)),
        )
        // MY_FAVORITES maps to null, which means that mode has no filtering at all.
        val handler = FilteringHandler(
            FilteringHandler.Mode.DEFAULT,
            mapOf(FilteringHandler.Mode.DEFAULT to filtering, FilteringHandler.Mode.MY_FAVORITES to null),
        )
        // Each call reads the flow's first value, i.e. the handler's current predicate.
        fun predicate() = runBlocking { handler.predicateFlow().first() }
        // With no option active, the genre filter drops out and only music is left.
        assertEquals(Tag.Result("music"), predicate())
        // Toggling option 0 switches on Jazz, and the filter reappears as an OR over its active
        // options.
        handler.toggle("genre", 0)
        assertEquals(
            Logic.Result(Tag.Result("music"), Operator.AND, FilteringPredicate.Filter.Result("genre", Operator.OR, listOf(Tag.Result("jazz")))),
            predicate(),
        )
        // In a mode mapped to null, both the predicate and the current filtering are null.
        handler.setMode(FilteringHandler.Mode.MY_FAVORITES)
        assertNull(predicate())
        assertNull(handler.currentFiltering())
        handler.setMode(FilteringHandler.Mode.DEFAULT)
        // clear switches off every option of the named filters, so the predicate falls back to
        // music.
        handler.clear(listOf("genre"))
        assertEquals(Tag.Result("music"), predicate())
    }

    /**
     * The text "a AND" is incomplete, so decoding the predicate field throws
     * SerializationException.
     */
    @Test(expected = SerializationException::class)
    fun textThatIsNoPredicateFailsDecoding() {
        json.decodeFromString(FilteringInfo.serializer(), """{"predicate":"a AND"}""")
    }
}
