/*
 * Declares four static composition locals, each with its own default supplier, and a composable
 * that supplies the caller's values plus two fixed null entries to its content. RemoteDrawables
 * reads fourthLocal as its ImageClient. firstLocal's default comes from DefaultValueProvider(0).
 * ProvideValues registers a ProvidedValuesLambda as its restart action so that a later restart
 * repeats the call.
 */
package themeui;

import kotlin.jvm.internal.SpreadBuilder;

import K.L_2;

import app.ui2.ScheduleDependencyProvider;

import factories.LocalValueFactory;

import N.B_2;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import v.k0_2;

public final class CompositionLocals {
    public static final StaticProvidableCompositionLocal firstLocal;
    public static final StaticProvidableCompositionLocal secondLocal;
    public static final StaticProvidableCompositionLocal thirdLocal;
    public static final StaticProvidableCompositionLocal fourthLocal;

    static {
        DefaultValueProvider defaultValueProvider = new DefaultValueProvider(0);
        firstLocal = new StaticProvidableCompositionLocal(defaultValueProvider);

        TextStyleLocalDefault componentFactory = new TextStyleLocalDefault();
        secondLocal = new StaticProvidableCompositionLocal(componentFactory);

        LocalValueFactory localValueFactory = new LocalValueFactory(2);
        thirdLocal = new StaticProvidableCompositionLocal(localValueFactory);

        ScheduleDependencyProvider scheduleDependencyProvider = new ScheduleDependencyProvider(2);
        fourthLocal = new StaticProvidableCompositionLocal(scheduleDependencyProvider);
    }

    public static final void ProvideValues(ProvidedValue[] values, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda, androidx.compose.runtime.Composer composer, int i) {
        Intrinsics.checkNotNullParameter(values, "values");

        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(-1931893121);
        restartComposer.startMovableGroup(-1577755154, values.length);
        int length = values.length;
        int changed = i;
        for (int i2 = 0; i2 < length; i2++) {
            // Each changed value sets bit 4 of the flag word.
            changed |= restartComposer.changed(values[i2]) ? 4 : 0;
        }
        restartComposer.endMovableGroup();
        // Worked case: i = 16 with no changed value gives 16, whose bits under 14 are zero, so 2
        // is added to make 18. Then 18 & 19 == 18, so the group skips when getSkipping() is true.
        // If any value changed, the word is 20, and 20 & 19 == 16, so the content is composed
        // again.
        if ((((changed & 14) == 0 ? changed | 2 : changed) & 19) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            SpreadBuilder spreadBuilder = new SpreadBuilder(3);
            spreadBuilder.addSpread(values);
            // Two entries providing null follow the caller's values, so they are supplied on every
            // pass that composes.
            spreadBuilder.add(k0_2.a_6.provides(null));
            spreadBuilder.add(L_2.b_5.provides(null));
            ProvidedValue[] combinedValues = (ProvidedValue[]) spreadBuilder.toArray(new ProvidedValue[spreadBuilder.size()]);
            // The content goes through ContentWrapper, which can skip it when its flag word and
            // the composer allow.
            B_2.b(combinedValues, V.b_2.b(646019903, new ContentWrapper(composableLambda), restartComposer), restartComposer, 56);
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The lambda captures the original values, content and i for the restart call.
            scopeUpdateScope.updateScope(new ProvidedValuesLambda(values, composableLambda, i));
        }
    }
}
