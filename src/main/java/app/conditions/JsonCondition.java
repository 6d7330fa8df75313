/*
 * Tests a JSON element against a condition, either once or as a flow.
 */
package app.conditions;

import kotlinx.serialization.json.JsonElement;

import kotlinx.coroutines.flow.Flow;

public interface JsonCondition {
    boolean matches(JsonElement json);

    Flow<Boolean> observe(JsonElement json);
}
