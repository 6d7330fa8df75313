package com.allevan.interfacekit.filtering

import filtering.FilteringPredicateSerializers
import java.util.function.Predicate
import kotlinx.serialization.Serializable

/**
 * A filter over items' tags: a tag, two predicates joined by an operator, or a reference to one
 * of a filtering's filters (whose active options are joined by the filter's operator). It is
 * written as text (FilteringParsers); [compute] resolves the filter references against the
 * filters' current options.
 */
@Serializable(with = FilteringPredicateSerializers::class)
sealed class FilteringPredicate {
    /**
     * The predicate with its filter references resolved against [filters], or null where nothing
     * is left to filter on (a referenced filter that is missing or has no active option).
     */
    abstract fun compute(filters: Map<String, FilterInfo>): FilteringPredicateComputed?

    enum class Operator { AND, OR }

    /** An item passes when its tags hold [tag]. */
    data class Tag(val tag: String) : FilteringPredicate() {
        override fun compute(filters: Map<String, FilterInfo>): FilteringPredicateComputed = Result(tag)

        @Serializable
        data class Result(val tag: String) : FilteringPredicateComputed() {
            override val tags: List<String> get() = listOf(tag)

            override fun test(tags: List<String>): Boolean = tag in tags
        }
    }

    /** [left] and [right] joined by [operator]; a side that computes to null drops out. */
    data class Logic(
        val left: FilteringPredicate,
        val operator: Operator,
        val right: FilteringPredicate,
    ) : FilteringPredicate() {
        override fun compute(filters: Map<String, FilterInfo>): FilteringPredicateComputed? {
            val left = left.compute(filters)
            val right = right.compute(filters)
            return when {
                left == null -> right
                right == null -> left
                else -> Result(left, operator, right)
            }
        }

        @Serializable
        data class Result(
            val left: FilteringPredicateComputed,
            val operator: Operator,
            val right: FilteringPredicateComputed,
        ) : FilteringPredicateComputed() {
            override val tags: List<String> get() = (left.tags + right.tags).distinct()

            override fun test(tags: List<String>): Boolean = when (operator) {
                Operator.AND -> left.test(tags) && right.test(tags)
                Operator.OR -> left.test(tags) || right.test(tags)
            }
        }
    }

    /** The filter under [id]: its active options' predicates, joined by its operator. */
    data class Filter(val id: String) : FilteringPredicate() {
        override fun compute(filters: Map<String, FilterInfo>): FilteringPredicateComputed? {
            val filter = filters[id] as? FilterInfo.CheckBox ?: return null
            val options = filter.options.filter { it.isActive }.mapNotNull { it.predicate.compute(filters) }
            return if (options.isEmpty()) null else Result(id, filter.operator, options)
        }

        @Serializable
        data class Result(
            val id: String,
            val operator: Operator,
            val options: List<FilteringPredicateComputed>,
        ) : FilteringPredicateComputed() {
            override val tags: List<String> get() = options.flatMap { it.tags }.distinct()

            override fun test(tags: List<String>): Boolean = when (operator) {
                Operator.AND -> options.all { it.test(tags) }
                Operator.OR -> options.any { it.test(tags) }
            }
        }
    }

    /** A predicate with nothing left to resolve, tested against an item's tags. */
    @Serializable
    sealed class FilteringPredicateComputed {
        /** Every tag the predicate names. */
        abstract val tags: List<String>

        abstract fun test(tags: List<String>): Boolean

        fun toPredicate(): Predicate<List<String>> = Predicate { test(it) }
    }
}
