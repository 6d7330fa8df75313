/*
 * Extracts a content archive into the given folder using the archive's secret, then reads
 * config.json from that folder and returns the folder only if its schema and version equal the
 * expected ones. Each failure is wrapped in an ArchiveOpenerException subtype that names the
 * archive.
 */
package com.allevan.core.content.archive

import app.content.archive.ContentArchiveOpener
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.Json
import zip.ZipClient
import java.io.File

/**
 * Opens content archives: extracts the archive with its secret into the folder, then checks the
 * version and schema its config.json names against the ones expected.
 */
class ArchiveClient(
    private val unzipper: ZipClient,
    private val json: Json,
) : ContentArchiveOpener {

    override suspend fun open(archive: ContentArchive, version: Int, schema: Int, path: File): File {
        try {
            unzipper.unZip(archive.file, path, archive.secret)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw ArchiveOpenerException.ArchiveOpenException(archive, e)
        }
        // Any read or decode error, including a missing config.json, becomes
        // MalformedArchiveException.
        val configuration = try {
            json.decodeFromString(VersionConfiguration.serializer(), File(path, "config.json").readText())
        } catch (e: Exception) {
            throw ArchiveOpenerException.MalformedArchiveException(archive, e)
        }
        // The schema is checked before the version, so an archive wrong in both reports
        // WrongSchemaException.
        if (configuration.schema != schema) {
            throw ArchiveOpenerException.WrongSchemaException(configuration.schema, schema, archive)
        }
        if (configuration.version != version) {
            throw ArchiveOpenerException.WrongVersionException(configuration.version, version, archive)
        }
        return path
    }
}
