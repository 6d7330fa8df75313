/*
 * Serializable record pairing an archive file with its secret, where the file is written through
 * FileSerializer. Equality and hashing use both fields, but toString prints only the file.
 */
package com.allevan.core.content.archive

import kotlinx.serialization.Serializable
import serializers.FileSerializer
import java.io.File

@Serializable
class ContentArchive(
    @Serializable(with = FileSerializer::class)
    val file: File,
    val secret: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentArchive) return false
        if (file != other.file) return false
        if (secret != other.secret) return false
        return true
    }

    override fun hashCode(): Int {
        var result = file.hashCode()
        result = 31 * result + secret.hashCode()
        return result
    }

    override fun toString(): String {
        // The secret is left out of the text.
        return "${ContentArchive::class.simpleName}(file=$file)"
    }
}
