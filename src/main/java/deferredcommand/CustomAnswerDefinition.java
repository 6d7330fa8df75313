package deferredcommand;

import app.di.binding.BindingParams;
import app.di.resolver.BindingResolver;
import app.util.DateParser;

import com.allevan.pelvalia.conditions.CustomAnswerCondition;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import localstorage.LocalStorage;

/**
 * Builds the custom answer condition over the LocalStorage the scope binds; each call yields a new
 * condition: kind 2, the one the conditions module builds.
 */
public final class CustomAnswerDefinition implements Function2 {
	public final int kind;

	public CustomAnswerDefinition(int kind) {
		this.kind = kind;
	}

	@Override
	public Object invoke(Object scope, Object params) {
		BindingResolver bindingScope = (BindingResolver) scope;
		Intrinsics.checkNotNullParameter(bindingScope, "<this>");
		Intrinsics.checkNotNullParameter((BindingParams) params, "it");
		return new CustomAnswerCondition((LocalStorage) DateParser.unwrap(
				bindingScope.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new BindingParams())));
	}
}
