/*
 * Grid item lambda that draws the stored content with zero flags, unless the flags masked with 17
 * equal 16 and composer.q() is true, in which case composer.t() runs instead.
 */
package app.list.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SpacerContent implements Function3 {

    public final V.a_2 content;

    public SpacerContent(V.a_2 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        B.v_2 itemScope = (B.v_2) obj;
        N.l_2 composer = (N.l_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if ((intValue & 17) == 16 && composer.q()) {
            composer.t();
        } else {
            this.content.invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
