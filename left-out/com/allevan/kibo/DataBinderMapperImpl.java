/*
 * Extends a_2 and reports, through a(), exactly one other mapper: the data binding library's base
 * adapters DataBinderMapperImpl, new on each call.
 */
package com.allevan.kibo;

import B1.a_2;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends a_2 {
    static {
        new SparseIntArray(0);
    }

    @Override
    public final List<a_2> a() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
