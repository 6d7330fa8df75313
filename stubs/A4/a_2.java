// Stand-in for the holder of the lazily made analytics instance in Firebase's Kotlin extensions
// (not served), under the obfuscated name the code uses: a is the instance once made, b the lock
// it is made under.
package A4;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class a_2 {
    public static volatile FirebaseAnalytics a;
    public static final Object b = new Object();

    private a_2() {
    }
}
