/*
 * Turns an image URL into a Compose painter. rememberRemoteImagePainter asks the ImageClient found
 * in fourthLocal for a drawable flow and shares it through a coroutine started in a remembered
 * scope. It seeds a remembered store with an initial ImageState and passes the store and a
 * collector to the n1 effect. It then hands the stored drawable to rememberDrawablePainter. That
 * function keeps one DrawablePainter per drawable, or a RegisterResult when there is none. The
 * Handler from lazyInstance serves DrawableCallback for frame scheduling.
 */
package themeui;

import A3.I_2;

import N.E_2;
import N.V_2;
import N.n1;
import N.p1_2;
import N.r0_2;
import N.x1_2;

import android.graphics.drawable.Drawable;

import app.common.FlowBuffers;

import app.geomap.ConstantProvider;

import app.imageservice.ImageClient;
import app.imageservice.ImageState;

import com.google.android.gms.internal.measurement.j0_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import oe.C0_2;
import oe.D_2;
import oe.Q_2;
import oe.t0_2;
import oe.w_2;

import re.J_2;
import re.K_2;
import re.Y_2;
import re.b0_2;
import re.c0_2;
import re.e0_2;
import re.h0_2;
import re.i0_2;

public final class RemoteDrawables {
    public static final Object lazyInstance = j0_2.B(Fc.k_2.NONE, new ConstantProvider(1));

    /**
     * Remembers a [Painter] which will load an image using the given parameters.
     */
    public static final l0.b_2 rememberRemoteImagePainter(String url, boolean z, boolean z2, N.l_2 composer, int i, int i2) {
        String str = url;

        composer.I(-2147319521);
        // Bits 2 and 4 of i2 mark z and z2 as not supplied and reset them to false.
        if ((i2 & 2) != 0) {
            z = false;
        }
        if ((i2 & 4) != 0) {
            z2 = false;
        }
        Object scopeHolder = composer.e();
        Object empty = N.l_2.a_2.a;
        // The scope object is created only on first composition. Its r field supplies part of the
        // context for the sharing coroutine below.
        if (scopeHolder == empty) {
            scopeHolder = new E_2(V_2.e(Q_2.b, composer));
            composer.C(scopeHolder);
        }
        te.f_2 analytics = ((E_2) scopeHolder).r;

        ImageClient imageClient = (ImageClient) composer.z(CompositionLocals.fourthLocal);

        // The ratio is looked up only for a non-null url with both z and z2 false. Otherwise f
        // stays null.
        Float f = null;
        if (str != null) {
            if (z || z2) {
                str = null;
            }
            if (str != null) {
                f = (Float) imageClient.imageRatio.invoke(str, null);
            }
        }

        composer.I(-2000225301);
        // The rebuild test is keyed on url alone. With i = 0, (0 ^ 6) = 6 > 4, so composer.H(url)
        // decides. With i = 4, the value is 2, not above 4, but (4 & 6) == 4 forces a rebuild.
        // With i = 2, neither test holds, so the shared flow is kept unless none exists.
        boolean changed = (((i & 14) ^ 6) > 4 && composer.H(url)) || (i & 6) == 4;
        Object sharedHolder = composer.e();
        if (changed || sharedHolder == empty) {
            Boolean bool = z;
            Boolean bool2 = z2;
            // The drawable request always uses the original url, not the copy nulled above for the
            // ratio lookup.
            re.h_2 flow = FlowBuffers.withBuffer((re.h_2) imageClient.imageDrawable.invoke(url, bool, bool2, null), -1);
            i0_2 started = h0_2.a_2.b;
            c6.f_2 sharing = K_2.a(flow, 1);
            c0_2 stateFlowImpl = e0_2.a(1, sharing.b, (qe.a_2) sharing.d);
            I_2 emptyMarker = e0_2.a;
            // The start mode is DEFAULT only when started equals h0_2.a_2.a, and UNDISPATCHED
            // otherwise.
            D_2 start = started.equals(h0_2.a_2.a) ? D_2.DEFAULT : D_2.UNDISPATCHED;
            J_2 sharingBlock = new J_2(started, (re.h_2) sharing.c, stateFlowImpl, emptyMarker, null);
            Jc.g_2 context = w_2.b(analytics, (Jc.g_2) sharing.e);
            C0_2 scopeCoroutine;
            if (start == D_2.LAZY) {
                scopeCoroutine = new t0_2(context, sharingBlock);
            } else {
                scopeCoroutine = new C0_2(context, true);
            }
            scopeCoroutine.w0(start, scopeCoroutine, sharingBlock);
            // The state flow and the coroutine running the sharing block are stored together in
            // one Y_2.
            sharedHolder = new Y_2<>(stateFlowImpl, scopeCoroutine);
            composer.C(sharedHolder);
        }
        b0_2 sharedState = (b0_2) sharedHolder;
        composer.B();
        composer.I(-2000216682);
        // The initial-value producer is rebuilt whenever sharedState changes, so a new shared flow
        // gets its own starting ImageState.
        boolean stateChanged = composer.j(sharedState);
        Object producerHolder = composer.e();
        if (stateChanged || producerHolder == empty) {
            producerHolder = new DrawablePainterInitialValueCoroutine(sharedState, null);
            composer.C(producerHolder);
        }
        Function2 antecedent = (Function2) producerHolder;
        composer.B();

        Jc.h_2 emptyContext = Jc.h_2.r;
        // imageState seeds the store below only on first composition, because storeHolder is
        // created only when it is empty. Later values must arrive through imageStore.
        ImageState imageState = (ImageState) j0_2.H(emptyContext, antecedent);


        // The collector is rebuilt when either emptyContext or sharedState changes.
        boolean inputsChanged = composer.j(emptyContext) | composer.j(sharedState);
        Object collectorHolder = composer.e();
        if (inputsChanged || collectorHolder == empty) {
            collectorHolder = new p1_2(emptyContext, sharedState, null);
            composer.C(collectorHolder);
        }
        Function2 listFlow = (Function2) collectorHolder;

        Object storeHolder = composer.e();
        if (storeHolder == empty) {
            storeHolder = C1.j_2.s(imageState, x1_2.a);
            composer.C(storeHolder);
        }
        r0_2 imageStore = (r0_2) storeHolder;
        boolean collectorChanged = composer.j(listFlow);
        Object effectHolder = composer.e();
        // The effect is re-created whenever the collector changes. It is passed to V_2.d keyed by
        // sharedState and emptyContext.
        if (collectorChanged || effectHolder == empty) {
            effectHolder = new n1(listFlow, imageStore, null);
            composer.C(effectHolder);
        }
        V_2.d(sharedState, emptyContext, (Function2) effectHolder, composer);
        // A null drawable in the stored state makes rememberDrawablePainter return a
        // RegisterResult built from f.
        l0.b_2 painter = rememberDrawablePainter(((ImageState) imageStore.getValue()).drawable, f, composer, 0);
        // This final B() closes the group opened by the first I() at the top. Each inner I() has
        // its own B().
        composer.B();
        return painter;
    }

    /**
     * Remembers a [Painter] which will render the given [drawable].
     */
    public static final l0.b_2 rememberDrawablePainter(Drawable drawable, Float f, N.l_2 composer, int i) {
        composer.I(-1838843508);
        // Bit 2 of i marks f as not supplied and resets it to null.
        if ((i & 2) != 0) {
            f = null;
        }
        composer.I(790574457);
        boolean z = composer.H(drawable);
        Object remembered = composer.e();
        // The painter is rebuilt only when composer.H reports a different drawable or nothing is
        // stored yet, so the same drawable keeps one painter.
        if (z || remembered == N.l_2.a_2.a) {
            if (drawable == null) {
                remembered = new RegisterResult(f);
            } else {
                // mutate() gives the painter a drawable whose alpha, color filter and bounds
                // changes are not shared with other drawables built from the same state.
                Drawable mutated = drawable.mutate();
                Intrinsics.checkNotNullExpressionValue(mutated, "mutate(...)");
                remembered = new DrawablePainter(mutated);
            }
            composer.C(remembered);
        }
        l0.b_2 painter2 = (l0.b_2) remembered;
        composer.B();
        // These two B() calls close the two I() groups opened above.
        composer.B();
        return painter2;
    }
}
