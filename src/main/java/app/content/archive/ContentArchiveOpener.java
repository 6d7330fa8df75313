/*
 * Declares a suspending open of a content archive that takes connectivity, file and path arguments
 * and completes with a File.
 */
package app.content.archive;

import com.allevan.core.content.archive.ContentArchive;

import kotlin.coroutines.Continuation;

import java.io.File;

/**
 * Responsible for opening a ContentArchive.
 */
public interface ContentArchiveOpener {

    Object open(ContentArchive archive, int connectivity, int file, File path, Continuation<? super File> continuation);
}
