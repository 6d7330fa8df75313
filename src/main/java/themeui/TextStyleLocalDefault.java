package themeui;

import kotlin.jvm.functions.Function0;

/**
 * The text style local's value outside the theme: a text style lookup that answers bodyS (kind 2
 * of the merged ComponentFactory).
 */
public final class TextStyleLocalDefault implements Function0 {
    @Override
    public final Object invoke() {
                return new BodyTextStyleFactory();
    }
}
