/*
 * Defines the failures raised when a content archive cannot be used. An abstract base holds the
 * affected archive and an optional cause, and five final subclasses cover moving, opening,
 * malformed content, schema mismatch and version mismatch. Each subclass builds its message in
 * getMessage from the archive's string form, plus either the cause or the expected and actual
 * numbers.
 */
package com.allevan.core.content.archive;

import kotlin.jvm.internal.Intrinsics;

/**
 * Because this extends Throwable directly, a catch of Exception does not catch it; callers must
 * catch ArchiveOpenerException or Throwable.
 */
public abstract class ArchiveOpenerException extends Throwable {
    /**
     * The archive is joined into every message by string concatenation, so a null archive prints
     * as "null".
     */
    public final ContentArchive archive;

    public static final class ArchiveMoveException extends ArchiveOpenerException {
        public ArchiveMoveException(ContentArchive contentArchive, Throwable cause) {
            super(contentArchive, cause);
            Intrinsics.checkNotNullParameter(contentArchive, "archive");
        }

        @Override // java.lang.Throwable
        public final String getMessage() {
            // The cause is read each time the message is requested, and its toString is placed
            // after a line break.
            Throwable cause = getCause();
            return "[ArchiveOpenerException] Error moving archive " + archive + ": \n " + cause;
        }
    }

    public static final class ArchiveOpenException extends ArchiveOpenerException {
        public ArchiveOpenException(ContentArchive contentArchive, Throwable cause) {
            super(contentArchive, cause);
        }

        @Override // java.lang.Throwable
        public final String getMessage() {
            Throwable cause = getCause();
            return "[ArchiveOpenerException] Error opening archive " + archive + " : \n " + cause;
        }
    }

    public static final class MalformedArchiveException extends ArchiveOpenerException {
        public MalformedArchiveException(ContentArchive contentArchive, Throwable cause) {
            super(contentArchive, cause);
        }

        @Override // java.lang.Throwable
        public final String getMessage() {
            Throwable cause = getCause();
            return "[ArchiveOpenerException] Malformed archive " + archive + " : \n " + cause;
        }
    }

    public static final class WrongSchemaException extends ArchiveOpenerException {
        public final int actualSchema;
        public final int expectedSchema;

        /**
         * Argument order is actual first, then expected: actualSchema 2 and expectedSchema 3 give
         * "Wrong schema in <archive>, expected was: 3, actual was: 2".
         */
        public WrongSchemaException(int actualSchema, int expectedSchema, ContentArchive contentArchive) {
            // A mismatch has no underlying cause, so getCause returns null and the message carries
            // the two numbers instead.
            super(contentArchive, null);
            Intrinsics.checkNotNullParameter(contentArchive, "archive");
            this.actualSchema = actualSchema;
            this.expectedSchema = expectedSchema;
        }

        @Override // java.lang.Throwable
        public final String getMessage() {
            return "[ArchiveOpenerException] Wrong schema in " + archive + ", expected was: " + this.expectedSchema + ", actual was: " + this.actualSchema;
        }
    }

    public static final class WrongVersionException extends ArchiveOpenerException {
        public final int actualVersion;
        public final int expectedVersion;

        /**
         * Same order as WrongSchemaException, actual before expected; reversed arguments would
         * make the message report the numbers swapped.
         */
        public WrongVersionException(int actualVersion, int expectedVersion, ContentArchive contentArchive) {
            super(contentArchive, null);
            Intrinsics.checkNotNullParameter(contentArchive, "archive");
            this.actualVersion = actualVersion;
            this.expectedVersion = expectedVersion;
        }

        @Override // java.lang.Throwable
        public final String getMessage() {
            // For actualVersion 1 and expectedVersion 4 this yields "Wrong version in <archive>,
            // expected was: 4, actual was: 1".
            return "[ArchiveOpenerException] Wrong version in " + archive + ", expected was: " + this.expectedVersion + ", actual was: " + this.actualVersion;
        }
    }

    /**
     * The cause goes to Throwable so getCause and stack traces show it, while each subclass's
     * getMessage replaces the message Throwable would derive from that cause.
     */
    public ArchiveOpenerException(ContentArchive contentArchive, Throwable cause) {
        super(cause);
        this.archive = contentArchive;
    }
}
