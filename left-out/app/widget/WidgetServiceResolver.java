/*
 * Works like the core resolver but chooses among four services: the constructor stores kind,
 * factory, type and arguments, and each a() call asks the factory afresh for the service chosen by
 * kind.
 */
package app.widget;

import Fc.D_2;

import Sc.a_2;

import Tc.H_2;

import app.localization.LocalizationService2;

import com.allevan.interfacekit.accountprovider.AccountProviderService;

import java.util.Arrays;

import metrics.MetricsListener;

import themeui.ViewBuilderService;

/**
 * Lazy lookup of one widget service from the factory. Kind 0 is metrics, 1 is account provider, 2
 * is localization, and any other value is the view builder.
 */
public final class WidgetServiceResolver implements a_2 {
    public final int kind;
    public final D_2 type;
    public final Object[] args;
    public final ec.a_2 factory;

    public WidgetServiceResolver(ec.a_2 scope, D_2 unit, Object[] objArr, int i) {
        this.kind = i;
        this.factory = scope;
        this.type = unit;
        this.args = objArr;
    }

    @Override
    public final Object a() {
        Object service;
        // Only 0, 1 and 2 are matched exactly; for example kind 3 or -1 both reach the default
        // branch.
        switch (this.kind) {
            case 0:
                // A new shallow copy of args is made per call, so repeated a() calls never share
                // one array.
                service = this.factory.c(H_2.a.b(MetricsListener.class), this.type, new gc.a_2(Arrays.copyOf(this.args, this.args.length)));
                break;
            case 1:
                service = this.factory.c(H_2.a.b(AccountProviderService.class), this.type, new gc.a_2(Arrays.copyOf(this.args, this.args.length)));
                break;
            case 2:
                service = this.factory.c(H_2.a.b(LocalizationService2.class), this.type, new gc.a_2(Arrays.copyOf(this.args, this.args.length)));
                break;
            default:
                service = this.factory.c(H_2.a.b(ViewBuilderService.class), this.type, new gc.a_2(Arrays.copyOf(this.args, this.args.length)));
                break;
        }
        // The looked-up service is passed through E0.m_2.h and that result is returned.
        return E0.m_2.h(service);
    }
}
