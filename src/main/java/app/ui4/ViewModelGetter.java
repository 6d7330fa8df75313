/*
 * Supplies the app's ViewModelProvider.Factory. Each call resolves the ViewModelFactory binding
 * from the ServiceLocator container with no arguments and the Unit qualifier, then casts the
 * result to Factory.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import util.DateParser;

import Tc.H_2;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.locale.LocaleManager;
import app.locale.LocaleSettings;
import app.ui3.ViewModelFactory;

import app.di.binding.BindingParams;

import app.di.locator.ServiceLocator;

import java.util.Arrays;

public final class ViewModelGetter implements Function0 {
    @Override
    public final Object invoke() {
        final Object[] args = new Object[0];
        // The container must be a LocaleManager and the resolved object a Factory, or the casts
        // throw ClassCastException.
        final LocaleSettings localeSettings = ServiceLocator.container();
        final Object[] argsCopy = Arrays.copyOf(args, args.length);
        final Unit qualifier = Unit.INSTANCE;
        final KClass factoryClass = H_2.a.getOrCreateKotlinClass(ViewModelFactory.class);
        final BindingParams params = new BindingParams(Arrays.copyOf(argsCopy, argsCopy.length));
        return (Factory) DateParser.unwrap(((LocaleManager) localeSettings).resolve(factoryClass, qualifier, params));
    }
}
