package app.conditions.parser

/**
 * The operator joining the two sides of a LogicPredicate.
 */
enum class LogicOperator { AND, OR }
