/*
 * Parse function that ignores the input list and always succeeds with the stored value at the
 * index it is given, consuming nothing; Parser(Serializable) uses it, as in optional's "" fallback
 * and literal's starting StringBuilder.
 */
package app.parser;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConstantParser extends Lambda implements Function2 {
    public final Serializable value;

    public ConstantParser(Serializable serializable) {
        super(2);
        this.value = serializable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        int intValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 0>");
        return new ParseSuccess(this.value, intValue);
    }
}
