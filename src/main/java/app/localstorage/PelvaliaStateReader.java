/*
 * Resolves Json from CoreServices with D_2.a as the second argument and decodes with
 * DispatchedPelvaliaState.Companion.serializer(), the same serializer PelvaliaStateWriter encodes
 * with. Any SerializationException is logged and rethrown rather than replaced by the fallback.
 * The fallback therefore covers only a missing key or a null decode result.
 */
package app.localstorage;

import Fc.D_2;

import Tc.H_2;

import app.common.StateStore;
import app.common.StoreKey;

import binding.BindingParams;

import com.allevan.pelvalia.localstorage.PelvaliaState;

import conditions.ConditionParameter;

import locator.ServiceLocator;
import locator.ServiceRegistry;

import logging.Logger2;

import parsing.DateParser;

import services.CoreServices;

import strings.StringConcat;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.reflect.KClass;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import com.allevan.pelvalia.models.DispatchedPelvaliaState;

/**
 * Decodes a PelvaliaState from the string under key. When nothing is stored, or decoding yields null,
 * it returns the fallback given at construction.
 */
public final class PelvaliaStateReader implements Sc.a_2 {
    public final StateStore store;
    public final StoreKey key;
    /**
     * Returned as is, so every read that falls back hands callers this same object.
     */
    public final PelvaliaState fallback;

    public PelvaliaStateReader(StateStore stateStore, StoreKey storeKey, PelvaliaState pelvaliaState) {
        this.store = stateStore;
        this.key = storeKey;
        this.fallback = pelvaliaState;
    }

    @Override
    public final Object a() {
        // A null string skips the lookup and decoding and returns the fallback.
        String value = this.store.get(this.key);
        Object result;
        if (value != null) {
            // Only its class is written into the error log.
            ConditionParameter.Companion companion = ConditionParameter.Companion;
            ServiceLocator locator = CoreServices.getInstance();
            Object[] parameters = new Object[0];
            Unit tag = D_2.a;
            KClass jsonClass = H_2.a.b(Json.class);
            BindingParams params = new BindingParams(Arrays.copyOf(parameters, 0));
            // Resolved on every call; this reader caches nothing between reads.
            Json json = (Json) DateParser.resolve(((ServiceRegistry) locator).get(jsonClass, tag, params));
            try {
                result = json.decodeFromString(DispatchedPelvaliaState.Companion.serializer(), value);
            } catch (SerializationException e) {
                // A malformed stored string fails the read even though a fallback exists.
                Logger2.log(((ServiceRegistry) CoreServices.getInstance()).logger,
                        StringConcat.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null,
                        new Object[0], 6);
                throw e;
            }
            // A null decode result falls through to the fallback below.
            if (result != null) {
                return result;
            }
        }
        result = this.fallback;
        return result;
    }
}
