package ui.layout

/** A screen's layout data, as the screen reads it back from the text it was kept as. */
interface LayoutData {
    companion object
}
