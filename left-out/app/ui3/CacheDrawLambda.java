/*
 * Single-argument callback whose behaviour is fixed by the kind given at construction. Kind 0
 * takes a MotionEvent and ignores it, kind 1 returns its argument unchanged, and kind 2 hands a
 * non-null Throwable to C6.e_2.k. Every other kind builds a two-colour X_2 gradient from a
 * drawWithCache scope and returns the result of the scope's d call.
 */
package app.ui3;

import A2.W_2;
import Gc.q_2;
import Gc.r_2;
import app.activity.viewmodel.ActivityCallbacks;
import d0.d_2;
import d0.e_2;
import f0.f_2;
import g0.J_2;
import g0.X_2;

import android.view.MotionEvent;

import java.util.List;

public final class CacheDrawLambda implements Sc.l_2 {
    public final int kind;

    public CacheDrawLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object f(Object obj) {
        switch (this.kind) {
            case 0: {
                Tc.m_2.e((MotionEvent) obj, "it");
                return Fc.D_2.a;
            }

            case 1:
                return obj;

            case 2: {
                Throwable throwable = (Throwable) obj;
                if (throwable != null) {
                    C6.e_2.k(((ec.b_2) t7.g_2.j()).a, throwable);
                }
                return Fc.D_2.a;
            }

            // Any kind other than 0, 1 and 2 lands here, so an unknown kind is treated as the
            // gradient case.
            default: {
                e_2 cacheDrawScope = (e_2) obj;
                Tc.m_2.e(cacheDrawScope, "$this$drawWithCache");

                List list = r_2.v(
                        new J_2[] { new J_2(J_2.g),
                                    new J_2(q_2.e(2281701376L)) }
                );

                // Both gradient points use the same first value, half of f_2.e of the scope's
                // r.o(); for example, 400 gives 200. Only the second value differs: 0 here, and
                // f_2.b of the same size for End.
                long Center = W_2.f(f_2.e(cacheDrawScope.r.o()) / 2.0f, 0.0f);

                float e3 =
                        f_2.e(cacheDrawScope.r.o()) / 2.0f;

                float b2 = f_2.b(cacheDrawScope.r.o());

                long End = W_2.f(e3, b2);

                X_2 gradient =
                        new X_2(list, null, Center, End);

                ActivityCallbacks ActivityCallbacks =
                        new ActivityCallbacks(gradient, 4);

                return cacheDrawScope.d(new d_2(ActivityCallbacks));
            }
        }
    }

}
