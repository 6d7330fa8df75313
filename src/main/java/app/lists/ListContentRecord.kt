package app.lists

/**
 * A list provider: the items of one list (activities, locations ...), read from [source] when the
 * list asks for them. The event areas bind one under their provider name ("ListProvider.*").
 */
class ListContentRecord(val source: suspend () -> List<ContentItem>) {
    /** One item of a list: its id, its place, its title and subtitle, its tags and its image. */
    data class ContentItem(
        @JvmField val id: Any,
        @JvmField val order: Int?,
        @JvmField val title: String,
        @JvmField val subtitle: String?,
        @JvmField val tags: List<String>,
        @JvmField val image: String?,
    )

    companion object
}
