package app.onboarding4;

import app.binding.BindingParams;
import app.common.PreferenceKey;
import app.common.PreferenceStore;
import app.core.CoreServices;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;
import app.logging.Logger2;
import app.parameters.ConditionParameter;
import app.util.Requirement;

import De.A0_2;
import De.O_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

// Reads and decodes the stored value, falling back to a default when nothing is stored.
public final class StoredStringLoader implements Function0 {
    public final PreferenceStore storage;
    public final PreferenceKey key;

    public StoredStringLoader(final PreferenceStore storage, final PreferenceKey key) {
        super();
        this.storage = storage;
        this.key = key;
    }

    @Override
    public Object invoke() {
        return StoredStringLoader.load(this);
    }

    /**
     * The default is returned when nothing is stored, or when the stored text decodes to null. A
     * decoding failure is logged and rethrown, not replaced by the default.
     */
    public static Object load(final StoredStringLoader loader) {
        final String string = loader.storage.get(loader.key);
        if (string != null) {
            final ConditionParameter.Companion companion = ConditionParameter.Companion;
            final LocaleSettings localeSettings = CoreServices.localeSettings();
            final Unit instance = Unit.INSTANCE;
            final KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(Ee.b_2.class);
            final LocaleManager localeManager = (LocaleManager)localeSettings;
            // The decoder is resolved under the default Unit key, while StoredStringSaver encodes
            // with the instance keyed "localStorage".
            final Ee.b_2 json = (Ee.b_2)Requirement.requireNotNull(localeManager.resolve(orCreateKotlinClass, (Object)instance, new BindingParams(new Object[0])));
            try {
                // This serializer must match the one StoredStringSaver uses, or stored text will
                // not read back.
                final Object decodeFromString = json.b(string, new O_2<>(A0_2.a));
                if (decodeFromString != null) {
                    return decodeFromString;
                }
            }
            catch (ze.g_2 ex) {
                Logger2.log(((LocaleManager)CoreServices.localeSettings()).logger, "String decoding of " + companion.getClass() + " went wrong: " + ex.getMessage(), null, new Object[0], 6);
                // Rethrowing after logging lets the caller see the failure instead of a silent
                // default.
                throw ex;
            }
        }
        // This value is also returned when decoding yields null.
        return Gc.D_2.r;
    }
}
