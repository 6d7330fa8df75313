/*
 * Mutable bag of public JSON settings with no logic or defaults of its own. Its fields match
 * JsonConfiguration's, plus a serializers module.
 */
package json;

import kotlinx.serialization.json.ClassDiscriminatorMode;

public final class JsonConfigBuilder {
    public boolean allowStructuredMapKeys;
    public boolean allowTrailingComma;
    public String classDiscriminator;
    public ClassDiscriminatorMode classDiscriminatorMode;
    public boolean explicitNulls;
    public boolean ignoreUnknownKeys;
    public String prettyPrintIndent;
    public Ge.a_2 serializersModule;
    public boolean useAlternativeNames;
}
