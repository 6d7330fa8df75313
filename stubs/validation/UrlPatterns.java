// Stands for android.util.Patterns (its WEB_URL) under the name the decompiled code gives it.
package validation;

import android.util.Patterns;
import java.util.regex.Pattern;

public final class UrlPatterns {
    public static final Pattern WEB_URL = Patterns.WEB_URL;

    private UrlPatterns() {}
}
