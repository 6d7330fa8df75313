// Stand-in for Firebase Analytics' connector (not served), through which other Firebase parts
// log events under their own origin.
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);
}
