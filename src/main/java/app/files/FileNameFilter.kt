package app.files

import java.io.File
import java.io.FilenameFilter

/**
 * Accepts the files whose whole name matches the pattern.
 */
class FileNameFilter(private val pattern: Regex) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean = pattern.matches(name)
}
