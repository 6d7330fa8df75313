/*
 * Immutable set of JSON options fixed at construction. Its toString also names several further
 * options as fixed constants.
 */
package json;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.ClassDiscriminatorMode;

public final class JsonConfiguration {
    public final boolean allowStructuredMapKeys;
    public final boolean allowTrailingComma;
    public final String classDiscriminator;
    public final ClassDiscriminatorMode classDiscriminatorMode;
    public final boolean explicitNulls;
    public final boolean ignoreUnknownKeys;
    public final String prettyPrintIndent;
    public final boolean useAlternativeNames;

    /**
     * The two strings and the mode must be non-null and fail fast with their parameter name. The
     * booleans are unchecked, and every value is stored as given.
     */
    public JsonConfiguration(boolean ignoreUnknownKeys, boolean allowStructuredMapKeys, boolean explicitNulls, String prettyPrintIndent, String classDiscriminator, boolean useAlternativeNames, boolean allowTrailingComma, ClassDiscriminatorMode classDiscriminatorMode) {
        Intrinsics.checkNotNullParameter(prettyPrintIndent, "prettyPrintIndent");
        Intrinsics.checkNotNullParameter(classDiscriminator, "classDiscriminator");
        Intrinsics.checkNotNullParameter(classDiscriminatorMode, "classDiscriminatorMode");
        this.ignoreUnknownKeys = ignoreUnknownKeys;
        this.allowStructuredMapKeys = allowStructuredMapKeys;
        this.explicitNulls = explicitNulls;
        this.prettyPrintIndent = prettyPrintIndent;
        this.classDiscriminator = classDiscriminator;
        this.useAlternativeNames = useAlternativeNames;
        this.allowTrailingComma = allowTrailingComma;
        this.classDiscriminatorMode = classDiscriminatorMode;
    }

    @Override
    public final String toString() {
        // Options with no field here are written as literals, so the text always shows
        // encodeDefaults=false, isLenient=false, prettyPrint=false and the rest, whatever was
        // configured.
        StringBuilder sb = new StringBuilder("JsonConfiguration(encodeDefaults=false, ignoreUnknownKeys=");
        sb.append(this.ignoreUnknownKeys);
        sb.append(", isLenient=false, allowStructuredMapKeys=");
        sb.append(this.allowStructuredMapKeys);
        sb.append(", prettyPrint=false, explicitNulls=");
        sb.append(this.explicitNulls);
        // The indent and the discriminator are wrapped in single quotes. For example, a four-space
        // indent and discriminator type print as prettyPrintIndent='    ' and
        // classDiscriminator='type'.
        sb.append(", prettyPrintIndent='");
        sb.append(this.prettyPrintIndent);
        sb.append("', coerceInputValues=false, useArrayPolymorphism=false, classDiscriminator='");
        sb.append(this.classDiscriminator);
        sb.append("', allowSpecialFloatingPointValues=false, useAlternativeNames=");
        sb.append(this.useAlternativeNames);
        sb.append(", namingStrategy=null, decodeEnumsCaseInsensitive=false, allowTrailingComma=");
        sb.append(this.allowTrailingComma);
        sb.append(", allowComments=false, classDiscriminatorMode=");
        // The mode is appended through its own toString, which for an enum constant without an
        // override is its name.
        sb.append(this.classDiscriminatorMode);
        sb.append(')');
        return sb.toString();
    }
}
