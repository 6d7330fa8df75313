// Stand-in for Firebase's app object under the obfuscated name the analytics holder uses
// (json/ServiceProvider): c() is the default app, a() checks that it is still the default one
// (an app is replaced when a new application initializes Firebase), and the field a is its
// application context. Hands on to com.google.firebase.FirebaseApp.
package u4;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class e_2 {
    private final FirebaseApp app;
    public final Context a;

    private e_2(FirebaseApp app) {
        this.app = app;
        this.a = app.context;
    }

    public static e_2 c() {
        return new e_2(FirebaseApp.getInstance());
    }

    public void a() {
        if (FirebaseApp.getInstance() != app) throw new IllegalStateException("FirebaseApp was replaced");
    }
}
