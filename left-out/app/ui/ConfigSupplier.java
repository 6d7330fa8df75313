/*
 * Supplies four kinds of zero-argument results chosen by kind: an ItemListView built from a
 * context, a map of alternative serial names, a forwarded list-item callback, and a condition
 * check with a fallback. The constructor captures the owner and argument that each branch casts
 * back to its expected type. Nothing is cached between calls, so each call to a() recomputes its
 * result.
 */
package app.ui;

import logging.Logger2;

import Ee.v_2;

import Fc.D_2;

import Fe.s_2;
import Fe.t_2;

import Gc.C_2;
import Gc.K_2;
import Gc.z_2;

import Sc.a_2;
import Sc.l_2;

import Tc.m_2;

import android.content.Context;

import com.allevan.core.conditions.ConditionInfo;

import conditions.Condition;
import conditions.ConditionChecker;

import app.list.favorites.ListEntry;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ConfigSupplier implements a_2 {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public ConfigSupplier(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // Sc.a_2
    public final Object a() {
        switch (this.kind) {
            case 0:
                return ItemListView.create((Context) this.owner, (ItemListView) this.argument);
            case 1:
                // Maps every alternative name declared through a v_2 annotation to the index of
                // the element carrying it. A name is never overwritten, because a repeated name
                // aborts below before put runs.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Ee.b_2 json = (Ee.b_2) this.argument;
                Ee.f_2 jsonConfiguration = json.a;
                SerialDescriptor serialDescriptor = (SerialDescriptor) this.owner;
                t_2.c(json, serialDescriptor);
                int elementsCount = serialDescriptor.e();
                for (int i = 0; i < elementsCount; i++) {
                    Iterable elementAnnotations = (Iterable) serialDescriptor.g(i);
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : elementAnnotations) {
                        if (obj instanceof v_2) {
                            arrayList.add(obj);
                        }
                    }
                    // Only the annotation picked from the filtered list by z_2.m0 is read, and
                    // when that yields null the element contributes no names.
                    v_2 namesAnnotation = (v_2) z_2.m0(arrayList);
                    if (namesAnnotation != null) {
                        String[] names = namesAnnotation.names();
                        if (names != null) {
                            for (String str : names) {
                                // The label in the error message is chosen by comparing
                                // serialDescriptor.i() against Be.m_2.b_2.a, giving "enum value"
                                // or "property".
                                String str2 = m_2.a(serialDescriptor.i(), Be.m_2.b_2.a) ? "enum value" : "property";
                                // A name that is already claimed aborts the whole build. For
                                // example, if element 0 is named a and b and element 1 is named b,
                                // the second b throws s_2 with a message citing both elements and
                                // the descriptor.
                                if (linkedHashMap.containsKey(str)) {
                                    String str3 = "The suggested name '" + str + "' for " + str2 + " " + serialDescriptor.f(i) + " is already one of the names for " + str2 + " " + serialDescriptor.f(((Number) K_2.D(str, linkedHashMap)).intValue()) + " in " + serialDescriptor;
                                    m_2.e(str3, "message");
                                    throw new s_2(str3);
                                }
                                linkedHashMap.put(str, Integer.valueOf(i));
                            }
                        }
                    }
                }
                // Callers receive C_2.r instead of the freshly built map when no element declares
                // any names.
                if (linkedHashMap.isEmpty()) {
                    return C_2.r;
                }
                return linkedHashMap;
            case 2:
                ((l_2) this.owner).f((ListEntry.Item) this.argument);
                return D_2.a;
            default:
                ConditionChecker conditionChecker = (ConditionChecker) this.owner;
                conditionChecker.getClass();
                ConditionInfo conditionInfo = (ConditionInfo) this.argument;
                m_2.e(conditionInfo, "conditionInfo");
                Condition condition = conditionChecker.registry.find(conditionInfo.key, conditionChecker.context);
                // The fallback from the condition info is the answer when no condition is
                // registered for the key or when matching throws.
                boolean z = conditionInfo.fallback;
                if (condition != null) {
                    try {
                        z = condition.matches(conditionInfo.params);
                    } catch (Throwable th2) {
                        Logger2.logError(conditionChecker.logger, "Condition checking failed for " + conditionInfo, th2, new Object[0], 2);
                    }
                }
                return Boolean.valueOf(z);
        }
    }
}
