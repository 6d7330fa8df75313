package listeners;

/**
 * What a module binds as a listener of one kind of the program's events (app.elvetix.ElvetixListener).
 */
public interface BaseListener {
}
