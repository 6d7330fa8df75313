/*
 * One Function0 class serves as several no-argument providers. The integer kind fixed at
 * construction picks which value invoke computes. Kinds 0 and 1 fetch a service from the shared
 * container. Kind 2 returns the current ColorProvider value, kind 3 resolves SharedService
 * explicitly and kind 4 builds a feature expression. Every other kind returns the current theme's
 * base color. Nothing is cached, so each call recomputes its value.
 */
package app.widgets;

import app.di.ContainerHolder;

import app.expressions.Expression;
import app.expressions.ExpressionCombinator;
import app.expressions.Expressions;

import app.flags.Feature;

import app.injection.Container;
import app.injection.ContainerScope;

import app.lookup.Lookups;

import app.parameters.ParameterList;

import app.shared.SharedService;

import app.tracking.ContainerExtensions;

import com.allevan.app.KibaApplication;
import com.allevan.interfacekit.color.ColorProvider;
import com.allevan.interfacekit.color.ThemeColors;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ProviderFactory implements Function0 {
    /**
     * Selects the branch in invoke; any value above 4 or below 0 falls through to the default
     * theme-color branch.
     */
    public final int kind;

    public ProviderFactory(int i10) {
        this.kind = i10;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ContainerExtensions.getService(ContainerHolder.container());
            case 1:
                return ContainerExtensions.getService(ContainerHolder.container());
            case 2:
                return ColorProvider.INSTANCE.current();
            case 3:
                {
                    int state = KibaApplication.state;
                    Container container = ContainerHolder.container();
                    Object[] params = new Object[0];
                    Unit qualifier = Unit.INSTANCE;
                    KClass kClass = Reflection.getOrCreateKotlinClass(SharedService.class);
                    ParameterList parameters = new ParameterList(Arrays.copyOf(params, 0));
                    // Resolves SharedService by its Kotlin class, with Unit as the qualifier and
                    // an empty parameter list, then unwraps the lookup result and casts it; the
                    // cast throws if the container yields another type.
                    return (SharedService) Lookups.unwrap(((ContainerScope) container).resolve(kClass, qualifier, parameters));
                }
            case 4:
                {
                    // The NOT operator is first combined with the empty expression, and the result
                    // is then combined with the expression for the SELECTED feature kind.
                    Expression negated = ExpressionCombinator.combine(Expressions.operator("NOT"), Expressions.EMPTY);
                    Feature.Kind kind = Feature.Kind.SELECTED;
                    return ExpressionCombinator.combine(negated, Feature.Companion.expressionFor(kind));
                }
            default:
                return ThemeColors.Companion.current().colors.base;
        }
    }
}
