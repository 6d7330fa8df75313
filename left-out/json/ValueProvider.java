/*
 * Returns a value chosen by the kind fixed at construction. Kind 0 gives the value
 * JsonDescriptorLambda wraps for its JsonNull element. The other kinds give the string Android, a
 * firebase Identifier, the current Platform, and the highlight accent colour.
 */
package json;

import app.di.Identifier;
import app.platform.Platform;

import com.allevan.interfacekit.color.Colors;

import kotlin.jvm.functions.Function0;

public final class ValueProvider implements Function0 {
    public final int kind;

    public ValueProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Ee.w_2.b;
            case 1:
                return "Android";
            case 2:
                return new Identifier("firebase");
            case 3:
                return Platform.current();
            default:
                Colors.Companion.getClass();
                return Colors.Holder.get().accents.highlight;
        }
    }
}
