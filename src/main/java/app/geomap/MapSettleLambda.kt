/*
 * Clears the pin selection, then posts a sheet-state update with false.
 */
package app.geomap

internal fun GeoMapFragment.mapSettle() {
    unselectPins()
    viewBinding.root?.post(
        SheetStateUpdater(
            this,
            false,
        ),
    )
}
