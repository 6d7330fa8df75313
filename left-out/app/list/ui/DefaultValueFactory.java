/*
 * Supplies a default value picked by the type code given at construction: code 0 yields a new
 * Q_2(0, 0), and every other code yields the primary color of the current ColorTheme, read again
 * on each call.
 */
package app.list.ui;

import B.Q_2;

import com.allevan.interfacekit.color.ColorTheme;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class DefaultValueFactory implements Function0 {

    public final int type;

    public DefaultValueFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                {
                    KProperty<Object>[] kPropertyArr = ListScreenState.$$delegatedProperties;
                    return new Q_2(0, 0);
                }
            default:
                {
                    ColorTheme.Companion.getClass();
                    return ColorTheme.Companion.current().colors.primary;
                }
        }
    }
}
