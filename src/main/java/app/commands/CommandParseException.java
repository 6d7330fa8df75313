package app.commands;

import collect.Intrinsics;

import kotlinx.serialization.SerializationException;

/**
 * Extends SerializationException, so callers catching that type also catch this one.
 */
public final class CommandParseException extends SerializationException {
    /**
     * Thrown when the params of a command could not be parsed or cast.
     */
    public CommandParseException( String message ) {
        super( message );
        Intrinsics.e( message, "message" );
    }
}
