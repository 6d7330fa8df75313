/*
 * Resolves the image service from the locale settings scope only when invoked, using the stored
 * qualifier and the stored parameters, and passes the result through DateParser.unwrap.
 */
package widget.linkscollection;

import app.di.binding.BindingParams;
import app.imageservice.ImageService;
import app.locale.LocaleSettings;
import app.util.DateParser;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Lazily resolves the image service from scope with the given qualifier.
 */
public final class ImageServiceLazyInit implements Function0 {
    public final Object[] parameters;
    public final LocaleSettings scope;
    public final Unit qualifier;

    public ImageServiceLazyInit(LocaleSettings scope, Unit qualifier, Object[] parameters) {
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // The copy gives each resolution its own parameter array, separate from the stored one.
        return DateParser.unwrap(scope.resolve(Reflection.getOrCreateKotlinClass(ImageService.class), qualifier, new BindingParams(Arrays.copyOf(parameters, parameters.length))));
    }
}
