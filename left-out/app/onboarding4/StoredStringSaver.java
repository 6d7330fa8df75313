package app.onboarding4;

import app.binding.BindingParams;
import app.common.PreferenceKey;
import app.common.PreferenceStore;
import app.core.CoreServices;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;
import app.util.Requirement;

import De.A0_2;
import De.O_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

// Encodes the value with the "localStorage" format and stores it under the key.
public final class StoredStringSaver implements Function1 {
    public final PreferenceStore storage;
    public final PreferenceKey key;

    public StoredStringSaver(final PreferenceStore storage, final PreferenceKey key) {
        super();
        this.storage = storage;
        this.key = key;
    }

    @Override
    public Object invoke(Object p1) {
        return StoredStringSaver.save(this, p1);
    }

    /**
     * Any value stored earlier under the key is overwritten. The value is not null-checked before
     * encoding.
     */
    public static Object save(final StoredStringSaver saver, final Object value) {
        final LocaleSettings localeSettings = CoreServices.localeSettings();
        final KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(Ee.b_2.class);
        final LocaleManager localeManager = (LocaleManager)localeSettings;
        // The encoder is resolved under the "localStorage" key and cast to ze.i, and the cast
        // fails if resolution returns another type. The serializer must match
        // StoredStringLoader's.
        final String encodeToString = ((ze.i)Requirement.requireNotNull(localeManager.resolve(orCreateKotlinClass, (Object)"localStorage", new BindingParams(new Object[0])))).c(new O_2<>(A0_2.a), value);
        saver.storage.put(saver.key, encodeToString);
        // Unit is returned so the class fits Function1 with no result.
        return Unit.INSTANCE;
    }
}
