package eventdata

import java.io.File

/**
 * The event's data in a content: taken from the content's folder into its build, then made the
 * data the program reads when the content is applied.
 */
interface EventDataProcessor {
    /** Takes the event's data of the content folder [source] into the built folder [target]. */
    suspend fun process(source: File, target: File)

    /** Makes the event's data of the built folder [directory] the data the program reads. */
    suspend fun apply(directory: File)
}
