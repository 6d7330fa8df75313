// Stand-in: the check-in storage that the default kind of app.di2.MiscBindings builds over the
// application context. No file of the program holds it and nothing builds that kind.
package checkin;

import android.content.Context;

public final class CheckInStorage {
    public final Context context;

    public CheckInStorage(Context context) {
        this.context = context;
    }
}
