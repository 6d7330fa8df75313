package inbox.ui;

/**
 * What a listener's handle is given (app.elvetix.ElvetixListener.handle).
 */
public interface RepositoryContext {
}
