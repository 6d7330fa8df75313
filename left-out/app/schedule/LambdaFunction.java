/*
 * Runs one of three function bodies chosen by lambdaId, each acting on the captured object: id 0
 * hands the argument to RepositoryContext.update, id 1 turns an Integer group index into a g_2
 * built from that group's text and range, and every other id passes the View argument to m_2.e and
 * then calls dismiss on the captured object.
 */
package app.schedule;

import Fc.D_2;

import Sc.l_2;

import Tc.m_2;

import Zc.d_2;
import Zc.e_2;

import android.view.View;

import le.g_2;
import le.h_2;
import le.h_2$b;

import r.q_2;

public final class LambdaFunction implements l_2 {
    public final int lambdaId;
    public final Object captured;

    public LambdaFunction(Object obj, int i) {
        this.lambdaId = i;
        this.captured = obj;
    }

    @Override // Sc.l_2
    public final Object f(Object obj) {
        g_2 matchGroup = null;
        Object obj2 = this.captured;
        // Each id selects one of the lambda bodies merged into this class.
        switch (this.lambdaId) {
            case 0:
                q_2 value = (q_2) obj;
                ((RepositoryContext) obj2).update(value);
                return D_2.a;
            case 1:
                int intValue = ((Integer) obj).intValue();
                h_2 matchResult = ((h_2$b) obj2).this$0;
                d_2 intRange = e_2.S(matchResult.a.start(intValue), matchResult.a.end(intValue));
                // When this check fails, matchGroup keeps its null start value, so the method
                // returns null.
                if (intRange.r >= 0) {
                    String group = matchResult.a.group(intValue);
                    m_2.d(group, "group(...)");
                    matchGroup = new g_2(group, intRange);
                }
                return matchGroup;
            default:
                m_2.e((View) obj, "it");
                ((com.google.android.material.bottomsheet.b_2) obj2).dismiss();
                return D_2.a;
        }
    }
}
