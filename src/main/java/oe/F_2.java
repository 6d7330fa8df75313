package oe;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;

import features.FeatureRegistry;

import kotlin.jvm.functions.Function2;

/**
 * The feature registration under the name the inbox's module calls it by: {@link
 * FeatureRegistry#register} into the program's registry.
 */
public final class F_2 {
    private F_2() {}

    public static void b(Object registry, FeatureKey key, Function2<?, ?, ?> factory) {
        FeatureRegistry.register((app.di.registry.BindingRegistry) registry, key, factory);
    }
}
