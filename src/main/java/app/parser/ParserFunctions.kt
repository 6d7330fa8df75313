@file:JvmName("ParserFunctions")

package app.parser

/*
 * Kotlin forms of the parser helpers that Kotlin code calls as functions.
 */

/** Succeeds where the input ends, consuming nothing; fails on any item left (ItemAtIndexParser). */
@Suppress("UNCHECKED_CAST")
fun <E> endOfInput(list: List<E>, index: Int): Result<Unit> = ItemAtIndexParser.INSTANCE.invoke(list, index) as Result<Unit>

/** Runs this parser, then [next], and keeps this parser's value (ParserCombinatorsKt.flatMapParser). */
fun <E, T, F> Parser<E, T>.flatMapParser(next: Parser<E, F>): Parser<E, T> = ParserCombinatorsKt.flatMapParser(this, next)
