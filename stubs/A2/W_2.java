// Stands for helpers that R8 merged under this obfuscated name in the decompiled code: Compose's
// Offset builder (packed), the program's error-log helper, app.log.Logger2.logError, and
// WorkManager's generational id of a work spec.
package A2;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;
import app.log.Logger2;
import geofence.GeofenceLogger;

public final class W_2 {
    private W_2() {}

    public static long f(float x, float y) {
        return OffsetKt.Offset(x, y);
    }

    public static void n(GeofenceLogger logger, String message, Throwable throwable, Object[] args, int defaults) {
        Logger2.logError(logger, message, throwable, args, defaults);
    }

    public static p_2 q(WorkSpec workSpec) {
        return new p_2(WorkSpecKt.generationalId(workSpec).getWorkSpecId());
    }
}
