// Stand-in: the composable content that kind 2 of app.di2.PerformersDefinitions restarts. No file
// of the program holds it and nothing builds that kind; it emits nothing.
package fetch;

import androidx.compose.runtime.Composer;

public final class FetchBundleWrapperKt {
    private FetchBundleWrapperKt() {}

    public static void content(int changed, Composer composer) {
    }
}
