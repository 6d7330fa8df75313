package parsing

/** The instance of a resolve result ([app.util.unwrap]) under the name the local storage's readers and the screens call it by. */
object DateParser {
    @JvmStatic
    fun resolve(result: Pair<*, *>?): Any = app.util.unwrap(result)

    @JvmStatic
    fun unwrap(result: Pair<*, *>?): Any = app.util.unwrap(result)
}
