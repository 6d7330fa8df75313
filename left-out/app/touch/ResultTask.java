/*
 * Bundles three deferred lookups in one Function0, chosen by kind. Kinds 0 and 1 resolve a binding
 * through a LocaleSettings instance, and any other kind reads a list through a deserializer-backed
 * container. The three untyped fields hold each branch's inputs in fixed roles, so the
 * constructor's argument order matters.
 */
package app.touch;

import E0.m_2;

import Tc.H_2;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import Vd.F_2;
import Vd.I_2;

import java.io.Serializable;
import java.util.Arrays;

import app.localization.LocalizationService2;

import app.di.core.BindingParams;

import app.locale.LocaleSettings;

import com.allevan.interfacekit.accountprovider.AccountProvider;

public final class ResultTask implements Function0 {
    public final int kind;
    public final Object filter;
    public final Object invoke;
    public final Serializable source;

    /**
     * Arguments map as first to invoke, second to filter, third to source; kind comes last.
     */
    public ResultTask(Object obj, Object obj2, Serializable serializable, int i) {
        this.kind = i;
        this.invoke = obj;
        this.filter = obj2;
        this.source = serializable;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object param = null;
        switch (i) {
            case 0:
                // Arrays.copyOf with length 0 yields an empty array, so no element of source
                // reaches BindingParams. Source must still be a non-null Object[], or the cast and
                // copy throw.
                param = m_2.h(((LocaleSettings) this.invoke).get(H_2.a.b(LocalizationService2.class), (Unit) this.filter, new BindingParams(Arrays.copyOf((Object[]) this.source, 0))));
                break;
            case 1:
                // Same lookup as kind 0, but keyed by the AccountProvider class.
                param = m_2.h(((LocaleSettings) this.invoke).get(H_2.a.b(AccountProvider.class), (Unit) this.filter, new BindingParams(Arrays.copyOf((Object[]) this.source, 0))));
                break;
            default:
                F_2 deserializer = (F_2) this.invoke;
                I_2 container = deserializer.a(deserializer.a.c);
                // A null container, or a null result from the lookup, falls back to EmptyList, so
                // this branch never returns null.
                if (container != null) {
                    param = deserializer.a.a.e.h(container, (Jd.h_2.c_2) this.filter, (Vd.d_2) this.source);
                }
                if (param == null) {
                    param = EmptyList.INSTANCE;
                    break;
                }
                break;
        }
        return param;
    }
}
