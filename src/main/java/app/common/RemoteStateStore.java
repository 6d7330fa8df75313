package app.common;

import android.content.Context;

/**
 * The application's state that the user's analytics read: the context it is read from (its
 * package's version).
 */
public final class RemoteStateStore {
    public final Context context;

    public RemoteStateStore(Context context) {
        this.context = context;
    }
}
