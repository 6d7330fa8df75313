package app.widgets.image;

import Fc.D_2;

import Tc.H_2;

import themeui.ViewBuilder;

import java.util.Arrays;

/**
 * Looks up the ViewBuilder in the given scope. Both kinds run the same code.
 */
public final class ViewBuilderProvider implements Sc.a_2 {
    public final Object[] $args;
    public final ec.a_2 $scope;
    public final D_2 $unitValue;
    public final int kind;

    public ViewBuilderProvider(ec.a_2 scope, D_2 unit, Object[] args, int i) {
        this.kind = i;
        this.$scope = scope;
        this.$unitValue = unit;
        this.$args = args;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                ad.c_2 builderClass = H_2.a.b(ViewBuilder.class);
                Object[] args = this.$args;
                // Arrays.copyOf with length 0 always yields an empty array, so nothing in args
                // reaches the lookup.
                return E0.m_2.h(this.$scope.c(builderClass, this.$unitValue, new gc.a_2(Arrays.copyOf(args, 0))));
            }
            default: {
                ad.c_2 builderClass = H_2.a.b(ViewBuilder.class);
                Object[] args = this.$args;
                return E0.m_2.h(this.$scope.c(builderClass, this.$unitValue, new gc.a_2(Arrays.copyOf(args, 0))));
            }
        }
    }
}
