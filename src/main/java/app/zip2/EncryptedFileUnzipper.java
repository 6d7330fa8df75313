package app.zip2;

import java.io.File;

import kotlin.coroutines.Continuation;

/**
 * Contract for clients that can unzip an encrypted zip file.
 */
public interface EncryptedFileUnzipper {
    /**
     * Compiled suspend form: the result or a suspension marker is returned.
     */
    Object unZipEncryptedFile(File zipFile, File destination, String password, Continuation<? super kotlin.Unit> continuation);
}
