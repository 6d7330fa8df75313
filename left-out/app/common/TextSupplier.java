/*
 * Produces a value for one of three kinds. Kind 0 gives "true" or "false" for whether the
 * notification registrar resolved from the store's notification scope is active. Kind 1 gives the
 * regular text style value of a tab bar fragment, and any other kind gives the result of Gc.q_2.n
 * on a DrareNo fragment's provider.
 */
package app.common;

import app.binding.BindingResolver;
import app.notification.NotificationRegistrar;
import app.tabbar2.TabBarFragment;
import com.allevan.interfacekit.textstyle.subsystem.TextStyleHolder;
import com.allevan.ticketing.drareno.DrareNoLayoutData;
import drareno.DrareNoFragment;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class TextSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public TextSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        Object source = this.source;
        switch (this.kind) {
            case 0:
                {
                    Object[] objArr = new Object[0];
                    return String.valueOf(((NotificationRegistrar) BindingResolver.resolve(((RemoteStateStore) source).notificationScope, objArr)).isActive());
                }
            case 1:
                {
                    KProperty<Object>[] delegates = TabBarFragment.delegates;
                    // The lazy text style is read through getValue on every call, not cached here.
                    return ((TextStyleHolder) ((TabBarFragment) source).textStyleRegular.getValue()).value;
                }
            default:
                {
                    KProperty<Object>[] delegates = DrareNoFragment.delegates;
                    return Gc.q_2.n(((DrareNoLayoutData) ((DrareNoFragment) source).getData2()).provider);
                }
        }
    }
}
