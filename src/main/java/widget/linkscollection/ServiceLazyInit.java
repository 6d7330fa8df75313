/*
 * Resolves a LocalizationService2 when invoked. It asks the LocaleSettings scope for that class
 * with the stored Unit qualifier and a copy of the parameters, then passes the result through
 * DateParser.unwrap. LinkItemViewHolder builds one with an empty parameter array to back its
 * themeColors field.
 */
package widget.linkscollection;

import app.di.binding.BindingParams;
import localization.LocalizationService2;
import app.locale.LocaleSettings;
import app.util.DateParser;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ServiceLazyInit implements Function0 {
    public final Object[] parameters;
    public final LocaleSettings scope;
    public final Unit qualifier;

    public ServiceLazyInit(LocaleSettings scope, Unit qualifier, Object[] parameters) {
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KClass kClass = Reflection.getOrCreateKotlinClass(LocalizationService2.class);
        BindingParams params = new BindingParams(Arrays.copyOf(parameters, parameters.length));
        return DateParser.unwrap(scope.resolve(kClass, qualifier, params));
    }
}
