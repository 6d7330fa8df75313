/*
 * Base for fragments that carry a typed data object. The constructor stores the object in a cached
 * property and puts it in the shared LayoutDataCache under its hash code. It also writes that key
 * into the fragment arguments under FragmentLayoutDataKeyArguments. getData returns the cached
 * value, or on first use runs the supplier built from LayoutDataLoader and caches what it returns.
 * Subclasses supply loadData, which maps a string key to data, and must declare a public
 * no-argument constructor or construction fails.
 */
package app.fragment;

import delegates.CachedPropertyDelegate;

import kotlin.Unit;

import conditions.ConditionParameter;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;
import collect.Reflection;
import collect.Intrinsics;

import kotlin.jvm.functions.Function0;

import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import app.di.binding.BindingParams;

import androidx.core.os.BundleKt;

import levels.Severity;

import layoutcache.LayoutDataCache;

import app.di.locator.ServiceLocator;

import util.DateParser;

import android.os.BaseBundle;

import java.util.Arrays;

public abstract class BaseFragment2<T extends ConditionParameter<T>> extends BaseFragment {
    /**
     * Holds one property reference, for data; it is the argument checked before the delegate is
     * written in the constructor and read in getData.
     */
    public static final KProperty<Object>[] propertyDelegates;
    public static final FragmentCompanion Companion;

    public final T data;

    /**
     * Holds the data value; while it is null, getData calls the delegate's initializer.
     */
    public final CachedPropertyDelegate lazyData;

    static {
        PropertyReference1Impl dataReference = new PropertyReference1Impl(BaseFragment2.class, "data", "getData()Lcom/allevan/core/data/ConditionParameter;", 0);
        propertyDelegates = new KProperty[]{Reflection.factory.property1(dataReference)};
        Companion = new FragmentCompanion();
    }

    public BaseFragment2(T data) throws NoSuchMethodException {
        super(0);
        this.data = data;
        Function0 supplier = new LayoutDataLoader(this);
        lazyData = new CachedPropertyDelegate(supplier);
        try {
            // Throws NoSuchMethodException when the concrete class has no public no-argument
            // constructor; the error is logged at ERROR severity and rethrown, so the fragment is
            // never built.
            getClass().getConstructor();
        } catch (Exception e) {
            ((LocaleManager) ServiceLocator.container()).logger
                    .log(Severity.ERROR,
                    "You forgot to define a public empty constructor for this Fragment. \nRemember to mark it as deprecated.",
                    (0xc & 4) != 0 ? null : "DI", null);
            throw e;
        }
        // With null data nothing is cached and no key is written, so getData falls back to the
        // supplier.
        if (data != null) {
            Intrinsics.checkNotNullParameter(propertyDelegates[0], "property");
            lazyData.value = data;
            // The data's hash code is used both as the cache key and as the argument value, so
            // both hold the same number.
            final int key = data.hashCode();
            getLayoutDataCache().put(key, data);
            // Creates an empty Bundle when the fragment has no arguments yet, so the key can be
            // stored.
            if (getArguments() == null) {
                setArguments(BundleKt.bundleOf());
            }
            BaseBundle bundle = getArguments();
            if (bundle != null) {
                bundle.putInt("FragmentLayoutDataKeyArguments", key);
            }
        }
    }

    /**
     * Looks up the LayoutDataCache from the service locator with the Unit qualifier and no
     * parameters, and unwraps the result; each call makes a new lookup.
     */
    public static LayoutDataCache getLayoutDataCache() {
        LocaleSettings localeSettings = ServiceLocator.container();
        Object[] params = new Object[0];
        Unit noQualifier = Unit.INSTANCE;
        KClass cacheClass = Reflection.factory.getOrCreateKotlinClass(LayoutDataCache.class);
        BindingParams bindingParams = new BindingParams(Arrays.copyOf(params, 0));
        return (LayoutDataCache) DateParser.unwrap(((LocaleManager) localeSettings).get(cacheClass, noQualifier, bindingParams));
    }

    public final T getData() {
        KProperty<Object> kProperty = propertyDelegates[0];
        CachedPropertyDelegate lazyData = this.lazyData;
        lazyData.getClass();
        Intrinsics.checkNotNullParameter(kProperty, "property");
        Object value = lazyData.value;
        // On the first read with no value, runs the initializer and stores its result; a null
        // result is not remembered, so the initializer runs again on the next read.
        if (value == null) {
            value = lazyData.initializer.invoke();
            lazyData.value = value;
        }
        return (T) value;
    }

    /**
     * Maps a string key back to a data object; LoadDataFunction forwards its argument here.
     */
    public abstract T loadData(String key);

    public static final class FragmentCompanion {}
}
