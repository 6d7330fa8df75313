/*
 * Runs a composable lambda under a skip check. When the low two bits of the flag word equal 2 and
 * the composer reports skipping, the group is skipped instead.
 */
package themeui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    public ContentWrapper(androidx.compose.runtime.internal.ComposableLambdaImpl content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // For example, flags 2 or 6 mask to 2 and may skip. Flags 0, 1 or 3 always invoke the
        // content with flags 0.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            this.content.invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
