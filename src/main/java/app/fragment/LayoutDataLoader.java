/*
 * Gives a fragment's layout data when invoked. The data object the fragment holds wins. Otherwise,
 * the int key kept in its arguments under "FragmentLayoutDataKeyArguments" is looked up in the
 * shared layout data cache, which can decode through the fragment's loadData. Having neither
 * throws an IllegalArgumentException naming the arguments and the fragment class.
 */
package app.fragment;

import android.os.Bundle;

import conditions.ConditionParameter;

import kotlin.jvm.functions.Function0;

/**
 * A screen's layout data: the data it was made with, else the data cached under the key its
 * arguments keep.
 */
public final class LayoutDataLoader implements Function0 {
    public final BaseFragment2 source;

    public LayoutDataLoader(BaseFragment2 source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        BaseFragment2 baseFragment2 = this.source;
                ConditionParameter conditionParameter = baseFragment2.data;
                if (conditionParameter == null) {
                    Bundle bundle = baseFragment2.getArguments();
                    if (bundle != null) {
                        // Bundle.getInt gives 0 when the key is absent, so such arguments still
                        // reach the cache, with key 0.
                        int key = bundle.getInt("FragmentLayoutDataKeyArguments");
                        conditionParameter = (ConditionParameter) BaseFragment2.getLayoutDataCache().load(key, new LoadDataFunction(1, baseFragment2, BaseFragment2.class, "loadData", "loadData(Ljava/lang/String;)Lcom/allevan/core/data/KiboSerializable;", 0));
                    } else {
                        conditionParameter = null;
                    }
                    // Null here means either no arguments or nothing from the cache, and both
                    // throw.
                    if (conditionParameter == null) {
                        StringBuilder sb = new StringBuilder("Arguments, ");
                        sb.append(baseFragment2.getArguments());
                        sb.append(" from ");
                        sb.append(baseFragment2.getClass());
                        sb.append(" should have an element at key: FragmentLayoutDataKeyArguments");
                        throw new IllegalArgumentException(sb.toString());
                    }
                }
                return conditionParameter;
    }
}
