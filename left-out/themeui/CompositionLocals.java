package themeui;

import A3.p_2;

import K.L_2;

import N.B_2;
import N.H0_2;
import N.J0_2;
import N.T_2;

import app.storage3.ComponentFactory;

import app.ui2.ScheduleDependencyProvider;

import factories.LocalValueFactory;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import v.k0_2;

/**
 * Holds four locals created once in class init; reading any field runs the whole block.
 */
public final class CompositionLocals {
    public static final T_2 firstLocal;
    public static final T_2 secondLocal;
    public static final T_2 thirdLocal;
    public static final T_2 fourthLocal;

    static {
        // Case 0 of DefaultValueProvider makes ColorLocalFactory.instance this local's default.
        DefaultValueProvider defaultValueProvider = new DefaultValueProvider(0);
        firstLocal = new T_2(defaultValueProvider);

        ComponentFactory componentFactory = new ComponentFactory(2);
        secondLocal = new T_2(componentFactory);

        LocalValueFactory localValueFactory = new LocalValueFactory(2);
        thirdLocal = new T_2(localValueFactory);

        // RemoteDrawables casts this local's value to ImageClient.
        ScheduleDependencyProvider scheduleDependencyProvider = new ScheduleDependencyProvider(2);
        fourthLocal = new T_2(scheduleDependencyProvider);
    }

    /**
     * Provides the caller's values followed by two fixed extra entries around the content.
     */
    public static final void ProvideValues(H0_2[] values, V.a_2 composableLambda, N.l_2 composer, int i) {
        Intrinsics.checkNotNullParameter(values, "values");

        N.n_2 restartComposer = composer.o(-1931893121);
        restartComposer.p0(-1577755154, values.length);
        int length = values.length;
        int changed = i;
        for (int i2 = 0; i2 < length; i2++) {
            // One true result from j sets bit 4 and rules out the skip below.
            changed |= restartComposer.j(values[i2]) ? 4 : 0;
        }
        restartComposer.R(false);
        // Example: with i = 16 and no value flagged, changed becomes 18 and may skip. With one
        // value flagged it becomes 20, 20 & 19 = 16, and the content reruns.
        if ((((changed & 14) == 0 ? changed | 2 : changed) & 19) == 18 && restartComposer.q()) {
            restartComposer.t();
        } else {
            p_2 spreadBuilder = new p_2(3);
            spreadBuilder.f(values);
            spreadBuilder.d(k0_2.a_6.b(null));
            spreadBuilder.d(L_2.b_5.b(null));
            ArrayList arrayList = (ArrayList) spreadBuilder.s;
            H0_2[] combinedValues = (H0_2[]) arrayList.toArray(new H0_2[arrayList.size()]);
            B_2.b(combinedValues, V.b_2.b(646019903, new ContentWrapper(composableLambda), restartComposer), restartComposer, 56);
        }
        // A restart lambda is set only when a scope is returned; it reruns with the original i.
        J0_2 scopeUpdateScope = restartComposer.T();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new ProvidedValuesLambda(values, composableLambda, i);
        }
    }
}
