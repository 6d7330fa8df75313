/*
 * Keeps the locale state of the app's configuration: device locales read at construction, plus app
 * locales and a default locale assigned from outside. applyLocales moves the best match to the
 * front of the configuration's locale list, and getCurrentLocale reads the first entry back,
 * falling back to the JVM default. Binding lookups and resolution go straight to the registry
 * passed in. A time supplier gives the current time in the system zone captured at construction.
 */
package app.locale;

import Gc.z_2;

import kotlin.jvm.functions.Function1;

import Tc.m_2;

import android.content.res.Configuration;
import android.os.LocaleList;

import app.di.binding.BindingParams;

import com.allevan.app.KibaApplication;

import app.platform.LocaleLists;

import app.di.binding.Binding;
import registration.BindingRegistrar;

import app.di.resolver.BindingResolver;

import app.log.CompositeLogger;

import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.reflect.KClass;
import java.time.ZonedDateTime;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class LocaleManager implements LocaleSettings, BindingResolver {
    public static final Companion Companion = new Companion();
    /**
     * Locales of the application's configuration at construction; stays null when the resources or
     * configuration are absent.
     */
    public ArrayList deviceLocales;
    public final ZoneId zoneId;
    /**
     * Never assigned in this class; while it is null, applyLocales applies the device order
     * unchanged.
     */
    public ArrayList appLocales;
    /**
     * Put first when no device language matches an app locale; if it is also null, nothing is
     * inserted.
     */
    public Locale defaultLocale;
    public final BindingRegistrar registry;
    public final CompositeLogger logger;

    public final Function0<ZonedDateTime> task;

    /**
     * The same Configuration reference that applyLocales writes into and getCurrentLocale reads
     * back.
     */
    public final Configuration configuration;

    public LocaleManager(CompositeLogger preferences, BindingRegistrar registry, KibaApplication application) {
        this.logger = preferences;
        this.registry = registry;
        android.content.res.Resources systemResources = application.getResources();
        Configuration systemConfig = systemResources != null ? systemResources.getConfiguration() : null;
        this.configuration = systemConfig;
        // With no configuration, deviceLocales stays null.
        if (systemConfig != null) {
            LocaleList locales = systemConfig.getLocales();
            this.deviceLocales = locales != null ? LocaleLists.toList(locales) : null;
        }
        // The lambda reads zoneId when invoked, not when created, so it sees the value assigned
        // just below.
        this.task = () -> ZonedDateTime.now(getZoneId());
        ZoneId systemDefault = ZoneId.systemDefault();
        m_2.d(systemDefault, "systemDefault(...)");
        this.zoneId = systemDefault;
    }

    // Puts the first device locale whose language is among the app locales (else the default locale)
    // in front of the device locales and applies the result to the configuration.
    public final void applyLocales() {
        Locale locale;
        List list;
        // The working list starts from the device locales through z_2.u0, or as an empty list when
        // they are null.
        ArrayList arrayList = this.deviceLocales;
        if (arrayList != null) {
            list = z_2.u0(arrayList);
        } else {
            list = new ArrayList();
        }
        ArrayList arrayList2 = this.appLocales;
        if (arrayList2 != null) {
            ArrayList arrayList3 = this.deviceLocales;
            if (arrayList3 != null) {
                Iterator it = arrayList3.iterator();
                search:
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        Locale local = (Locale) next;
                        // An empty app-locale list matches nothing, so every device locale is
                        // skipped and the default locale is used.
                        if (!arrayList2.isEmpty()) {
                            Iterator it2 = arrayList2.iterator();
                            while (it2.hasNext()) {
                                // Only getLanguage values are compared, so regions play no part;
                                // e.g. device fr-CA against app fr-FR picks fr-CA.
                                if (m_2.a(local.getLanguage(), ((Locale) it2.next()).getLanguage())) {
                                    locale = (Locale) next;
                                    break search;
                                }
                            }
                        }
                    } else {
                        locale = null;
                        break;
                    }
                }
                Locale locale2 = locale;
                if (locale2 == null) {
                    locale2 = this.defaultLocale;
                }
                locale = locale2;
            } else {
                locale = this.defaultLocale;
            }
            // With neither a match nor a default locale, the device order is applied unchanged.
            if (locale != null) {
                // Inserted at index 0 without removing the earlier entry; e.g. device [de-DE,
                // en-US] with app [en] gives [en-US, de-DE, en-US] before z_2.O runs.
                list.add(0, locale);
            }
        }
        Configuration configuration = this.configuration;
        if (configuration != null) {
            // The list passes through z_2.O and is copied into an array sized by items.size(),
            // which the LocaleList takes in priority order.
            List<Locale> items = z_2.O(list);
            configuration.setLocales(new LocaleList((Locale[]) Arrays.copyOf(items.toArray(new Locale[0]), items.size())));
        }
    }

    /**
     * Forwarded unchanged to the registry.
     */
    @Override
    public final ArrayList findBindings(Function1 function1) {
        return this.registry.findBindings(function1);
    }

    /**
     * Reads the locale that z_2.T takes from the configuration's list, which after applyLocales
     * holds the chosen locale in front; with no configuration, no locales or a null pick,
     * Locale.getDefault() is returned.
     */
    public final Locale getCurrentLocale() {
        Locale locale;
        LocaleList locales;
        Configuration configuration = this.configuration;
        if (configuration != null && (locales = configuration.getLocales()) != null) {
            locale = (Locale) z_2.T(LocaleLists.toList(locales));
        } else {
            locale = null;
        }
        if (locale != null) {
            return locale;
        }
        Locale systemLocale = Locale.getDefault();
        m_2.d(systemLocale, "getDefault(...)");
        return systemLocale;
    }

    @Override
    public final <T> Pair<Binding, T> resolveBinding(KClass<T> createdType, Object tag, BindingParams bindingParams) {
        // createdType and tag pass through m_2.e before the registry resolves the binding.
        m_2.e(createdType, "createdType");
        m_2.e(tag, "tag");
        return this.registry.resolveBinding(createdType, tag, bindingParams);
    }

    /** The same lookup, under the name the binding definitions give it and with their arguments. */
    public final Pair c(KClass type, Object tag, app.binding.registry.BindingParams params) {
        // The params are converted with BindingParams.of before delegating.
        return resolveBinding(type, tag, BindingParams.of(params));
    }

    private ZoneId getZoneId() {
        return this.zoneId;
    }

    public static final class Companion {
    }
}
