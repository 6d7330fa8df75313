/*
 * Extracts a single archive entry as a coroutine body: invoke builds a fresh job through o and
 * runs invokeSuspend with Unit. That body opens the archive streams from options with extractor's
 * password, positions them at zipFile, and writes either a directory or a file under extractor's
 * output directory, then applies attributes. Every stream that was opened is closed in finally,
 * whether or not the copy succeeds, and any throwable is rethrown unchanged without being
 * declared. The body has no suspension point, so it runs to the end in one call.
 */
package app.zip2;

import app.common.FileAttributeUtils;
import app.data.ZipStreams;
import app.zip.ZipExtractor;

import config.ReadBuffer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import navigation.NavigationUtils;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.io.inputstream.SplitInputStream;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipModel;

/**
 * Coroutine body that extracts the entry described by [zipFile] from the archive
 * into [extractor]'s output directory: a directory entry is created, a file entry
 * is copied, then the entry's attributes and modification time are applied.
 */
@DebugMetadata(c = "com.allevan.toolkit.zip.TKZipExtractor$createUnzipJob$1", f = "Zip4jExtension.kt", l = {}, m = "invokeSuspend")
public final class ZipExtractJob extends SuspendLambda implements Function2 {
    // Archive model handed to ZipStreams.open to open the underlying split stream.
    public final ZipModel options;
    // Supplies the password, the output directory and the helpers that resolve and prepare output
    // files.
    public final ZipExtractor extractor;
    // Header of the one entry this job extracts; its fields drive positioning, the output path,
    // the directory check, the attributes and the modification time.
    public final FileHeader zipFile;

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is unchecked at runtime, so the original throwable, checked or not, is what
        // propagates; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) throwable;
    }

    public ZipExtractJob(ZipModel zipModel, ZipExtractor zipExtractor, FileHeader fileHeader, Continuation continuation) {
        super(2, continuation);
        this.options = zipModel;
        this.extractor = zipExtractor;
        this.zipFile = fileHeader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a new job bound to the given continuation and runs it immediately with
        // Unit as the resume value.
        return ((ZipExtractJob) o((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation o(Continuation continuation, Object value) {
        ZipModel zipModel = this.options;
        return new ZipExtractJob(zipModel, this.extractor, this.zipFile, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ZipExtractor extractor = this.extractor;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if obj is a failed result rather than a value.
            ResultKt.throwOnFailure(obj);
            // Declared null before the try, so finally closes only the streams that were actually
            // opened.
            SplitInputStream splitStream = null;
            ZipInputStream zipStream = null;
            OutputStream outputStream = null;
            try {
                splitStream = ZipStreams.open(this.options);
                // Pairs a 262144-byte (256 KiB) buffer with the platform default charset; the
                // password is taken from extractor as a char array.
                zipStream = new ZipInputStream(splitStream, (char[]) extractor.password, new ReadBuffer(Charset.defaultCharset(), 262144));
                FileHeader header = this.zipFile;
                // Position the stream at the entry before reading it
                if (splitStream.t) {
                    int currentPart = splitStream.u;
                    int entryPart = header.G;
                    if (currentPart != entryPart) {
                        splitStream.e(entryPart);
                        splitStream.u = header.G;
                    }
                }
                // The seek and the call to e with the header come before any read, so the copy
                // loop starts at this entry rather than wherever the stream was left.
                splitStream.r.seek(header.I);
                zipStream.e(header);
                String absolutePath = ((File) extractor.outputDirectory).getAbsolutePath();
                Intrinsics.d(absolutePath, "getAbsolutePath(...)");
                String fileName = header.y;
                Intrinsics.d(fileName, "getFileName(...)");
                // The target path is derived from the absolute output directory and the entry's
                // stored name.
                File file = ZipExtractor.resolveOutputFile(extractor, header, absolutePath, fileName);
                // Directory entries are only created, and nothing is read from the stream: an
                // existing directory is accepted, and a failed mkdirs raises ZipException.
                if (header.F) {
                    if (!file.exists() && !file.mkdirs()) {
                        throw new ZipException("Could not create directory: " + file);
                    }
                } else {
                    // File entries get their target prepared before FileOutputStream opens it,
                    // which truncates any existing file.
                    ZipExtractor.prepareOutputFile(extractor, file);
                    byte[] buffer = new byte[262144];
                    FileOutputStream fileStream = new FileOutputStream(file);
                    // Assigned at once, so finally closes the file even if the copy loop throws.
                    outputStream = fileStream;
                    // Copies at most 256 KiB per read until read returns -1; a 600 KiB entry needs
                    // at least three reads, for example 256, 256 and 88 KiB.
                    for (int read = zipStream.read(buffer, 0, 262144); read != -1; read = zipStream.read(buffer, 0, 262144)) {
                        fileStream.write(buffer, 0, read);
                    }
                }
                try {
                    Path path = file.toPath();
                    // Attributes are applied after the data is written, for directories and files
                    // alike.
                    FileAttributeUtils.setAttributes(path, header.H);
                    long lastModified = header.t;
                    // A zero or negative stored time, or a path that no longer exists, leaves the
                    // modification time untouched; exceptions while setting it are swallowed.
                    if (lastModified > 0L && Files.exists(path)) {
                        try {
                            Files.setLastModifiedTime(path, FileTime.fromMillis(NavigationUtils.toEpochMillis(lastModified)));
                        } catch (Exception ignored) {
                        }
                    }
                } catch (NoSuchMethodError e) {
                    // Without the java.nio.file API, fall back to java.io
                    file.setLastModified(NavigationUtils.toEpochMillis(header.t));
                }
            } finally {
                // Closes in the order split stream, zip stream, then output file.
                if (splitStream != null) {
                    splitStream.close();
                }
                if (zipStream != null) {
                    zipStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Any throwable, including the ZipException above, leaves this method unwrapped.
            throw sneakyThrow(throwable);
        }
    }
}
