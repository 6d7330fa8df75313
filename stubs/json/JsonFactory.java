// Stands for kotlinx.serialization.json.JsonKt (its Json builder from the default instance) under
// the name the decompiled code gives it.
package json;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class JsonFactory {
    private JsonFactory() {}

    public static Json create(Function1 builderAction) {
        return JsonKt.Json(Json.Default, builderAction);
    }
}
