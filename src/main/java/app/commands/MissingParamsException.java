package app.commands;

/**
 * Unchecked, since it extends IllegalArgumentException.
 */
public final class MissingParamsException extends IllegalArgumentException {
    /**
     * Thrown when a ParameterizedCommand is parsed without its params.
     */
    public static final MissingParamsException MISSING_PARAMS = new MissingParamsException( "ParameterizedCommand was missing actual Params" );

    public MissingParamsException( String message ) {
        super( message );
    }
}
