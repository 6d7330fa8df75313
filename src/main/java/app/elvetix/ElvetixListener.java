package app.elvetix;

import inbox.ui.RepositoryContext;

import listeners.BaseListener;

/**
 * Listener contract for elvetix. ElvetixModule binds it with a PROVIDER binding.
 */
public interface ElvetixListener extends BaseListener {

    void handle(RepositoryContext context);

}
