package themeui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final V.a_2 content;

    public ContentWrapper(V.a_2 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        N.l_2 composer = (N.l_2) obj;
        // Skips only when the low two bits equal 2 and the composer can skip; otherwise content
        // runs with 0.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.q()) {
            composer.t();
        } else {
            this.content.invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
