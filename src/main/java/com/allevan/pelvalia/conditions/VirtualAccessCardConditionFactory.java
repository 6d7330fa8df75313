/*
 * Function reference to VirtualAccessCardCondition's constructor that takes a LocalStorage. invoke
 * casts its single argument, rejects null, and returns a new condition for each call.
 */
package com.allevan.pelvalia.conditions;

import localstorage.LocalStorage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class VirtualAccessCardConditionFactory extends FunctionReferenceImpl implements Function1 {
	/**
	 * One shared reference instance; the signature string names the LocalStorage-taking
	 * constructor it stands for.
	 */
	public static final VirtualAccessCardConditionFactory FACTORY = new VirtualAccessCardConditionFactory(1, VirtualAccessCardCondition.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;)V", 0);

	public VirtualAccessCardConditionFactory(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	@Override
	public Object invoke(Object p0) {
		// An argument that is not a LocalStorage fails this cast with ClassCastException before
		// the null check runs.
		LocalStorage p0_ = (LocalStorage) p0;
		Intrinsics.checkNotNullParameter(p0_, "p0");
		return new VirtualAccessCardCondition(p0_);
	}
}
