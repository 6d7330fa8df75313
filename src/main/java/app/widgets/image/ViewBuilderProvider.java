/*
 * Resolves the ViewBuilder from a DI container when a() is called. It passes the captured unit
 * value, plus a copy of the captured argument array as binding parameters. The resolved value goes
 * through DateParser.unwrap before it is returned. ImageWidgetView keeps one inside a Lazy and
 * builds its Compose content with the result.
 */
package app.widgets.image;

import kotlin.Unit;

import Tc.H_2;

import themeui.ViewBuilder;

import java.util.Arrays;

public final class ViewBuilderProvider implements Sc.a_2 {
    public final Object[] $args;
    public final app.di.container.DefaultContainer $scope;
    public final Unit $unitValue;
    /**
     * Both branches of a() run the same code, so kind does not change what is returned.
     */
    public final int kind;

    public ViewBuilderProvider(app.di.container.DefaultContainer scope, Unit unit, Object[] args, int i) {
        this.kind = i;
        this.$scope = scope;
        this.$unitValue = unit;
        this.$args = args;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                kotlin.reflect.KClass builderClass = H_2.a.b(ViewBuilder.class);
                Object[] args = this.$args;
                // The copied array keeps these binding parameters apart from later writes to
                // $args.
                return app.util.DateParser.unwrap(this.$scope.resolve(builderClass, this.$unitValue, new app.di.binding.BindingParams(Arrays.copyOf(args, args.length))));
            }
            default: {
                kotlin.reflect.KClass builderClass = H_2.a.b(ViewBuilder.class);
                Object[] args = this.$args;
                return app.util.DateParser.unwrap(this.$scope.resolve(builderClass, this.$unitValue, new app.di.binding.BindingParams(Arrays.copyOf(args, args.length))));
            }
        }
    }
}
