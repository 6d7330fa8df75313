package parser

/**
 * The built [app.parser.ParserCombinatorsKt], under the name that MetadataQueryCondition gives it.
 */
typealias Combinators = app.parser.ParserCombinatorsKt
