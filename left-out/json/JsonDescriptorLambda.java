/*
 * Runs one of two callbacks, chosen by the kind fixed at construction. Kind 0 fills a serial
 * descriptor builder with five named elements, each backed by the kind-0 supplier of another class
 * in this package. The other kind checks its character and returns true.
 */
package json;

import app.common.PlaceholderParser;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class JsonDescriptorLambda implements Function1 {
    public final int kind;

    public JsonDescriptorLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                Be.a_2 serialDescriptorBuilder = (Be.a_2) value;
                Intrinsics.checkNotNullParameter(serialDescriptorBuilder, "$this$buildSerialDescriptor");
                ServiceProvider factory = new ServiceProvider(0);
                // Each supplier is wrapped in Ee.p_2 and not invoked here.
                serialDescriptorBuilder.a("JsonPrimitive", new Ee.p_2(factory), false);
                ValueProvider factory2 = new ValueProvider(0);
                serialDescriptorBuilder.a("JsonNull", new Ee.p_2(factory2), false);
                FilterProvider factory3 = new FilterProvider(0);
                serialDescriptorBuilder.a("JsonLiteral", new Ee.p_2(factory3), false);
                SettingsProvider factory4 = new SettingsProvider(0);
                serialDescriptorBuilder.a("JsonObject", new Ee.p_2(factory4), false);
                RegisterResult factory5 = new RegisterResult(0);
                serialDescriptorBuilder.a("JsonArray", new Ee.p_2(factory5), false);
                return Unit.INSTANCE;
            default:
                ((Character) value).getClass();
                // The cast and getClass above throw on a null or non-Character argument. Reading
                // PlaceholderParser.parser makes that class load, and every Character is accepted.
                app.parser.Parser<Character, List<PlaceholderParser.TemplatePart>> parser = PlaceholderParser.parser;
                return Boolean.TRUE;
        }
    }
}
