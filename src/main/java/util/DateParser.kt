package util

/** The instance of a resolve result ([app.util.unwrap]) under the names the modules' factories call it by. */
object DateParser {
    @JvmStatic
    fun parse(result: Pair<*, *>?): Any = app.util.unwrap(result)

    @JvmStatic
    fun requireValue(result: Pair<*, *>?): Any = app.util.unwrap(result)

    @JvmStatic
    fun unwrap(result: Pair<*, *>?): Any = app.util.unwrap(result)
}
