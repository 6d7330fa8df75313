package app.geomap

/** What a pin's bitmap is drawn from; pins alike share one bitmap. */
data class MarkerStyleKey(
    val type: String,
    val markerColor: Int,
    val glyphColor: Int,
    val icon: String?,
    val selected: Boolean,
)
