/*
 * A no-argument supplier that resolves one service from the stored LocaleSettings each time a()
 * runs. Kind 0 gives LocalizationService2, kind 1 gives ImageService, and any other kind gives
 * MetricsListener. The stored scope and a copy of the stored args go to resolve, and the result
 * passes through DateParser.unwrap. Nothing is cached, so repeated calls resolve again.
 */
package app.ui.widgets;

import app.util.DateParser;

import kotlin.Unit;

import Sc.a_2;

import Tc.H_2;

import app.di.binding.BindingParams;
import app.imageservice.ImageService;
import app.locale.LocaleSettings;
import localization.LocalizationService2;
import metrics.MetricsListener;

import java.util.Arrays;

public final class ServiceLookup implements a_2 {
    public final LocaleSettings locator;
    public final Unit scope;
    public final Object[] args;

    public final int kind;

    public ServiceLookup(LocaleSettings locator, Unit scope, Object[] args, int kind) {
        this.kind=kind;
        this.locator=locator;
        this.scope=scope;
        this.args=args;
    }

    @Override
    public final Object a() {
        switch (this.kind){
            case 0:
            {


                kotlin.reflect.KClass type = H_2.a.b(LocalizationService2.class);
                Object[] args = this.args;
                // Arrays.copyOf gives every call its own array, so the stored args array is not
                // shared with the BindingParams.
                BindingParams params = new BindingParams(Arrays.copyOf(args, args.length));
                return DateParser.unwrap(this.locator.resolve(type, this.scope, params));
            }
            case 1:
            {


                kotlin.reflect.KClass type = H_2.a.b(ImageService.class);
                Object[] args = this.args;
                BindingParams params = new BindingParams(Arrays.copyOf(args, args.length));
                return DateParser.unwrap(this.locator.resolve(type, this.scope, params));
            }
            default:
            {


                kotlin.reflect.KClass type = H_2.a.b(MetricsListener.class);
                Object[] args = this.args;
                BindingParams params = new BindingParams(Arrays.copyOf(args, args.length));
                return DateParser.unwrap(this.locator.resolve(type, this.scope, params));
            }
        }
    }
}
