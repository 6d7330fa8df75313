package app.dates

/** The instance of a resolve result ([app.util.unwrap]) under the name the composition locals' defaults call it by. */
object DateParser {
    @JvmStatic
    fun parse(result: Pair<*, *>?): Any = app.util.unwrap(result)
}
