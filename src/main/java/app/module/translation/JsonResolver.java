package app.module.translation;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

import util.DateParser;

import kotlin.jvm.functions.Function2;

import Tc.H_2;
import Tc.m_2;

import app.di.binding.BindingParams;

import app.di.resolver.BindingResolver;

import java.util.Arrays;

public final class JsonResolver implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        BindingResolver bindingScope = (BindingResolver) obj;
        m_2.e(bindingScope, "<this>");
        m_2.e((BindingParams) obj2, "it");
        // The incoming BindingParams are ignored. Json is resolved with Unit.INSTANCE and a fresh empty
        // BindingParams, then unwrapped.
        return JsonFactory.INSTANCE.invoke(DateParser.unwrap(bindingScope.resolve(H_2.a.b(Json.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0)))));
    }
}
