/*
 * Composable lambda that draws a full-width image widget on a list screen. e() receives the
 * modifier, the composer and change flags, and hands them to FullWidthImageKt.FullWidthImage. A
 * tap handler is built only when the parameters carry an onTap route; it is an
 * ImageWidgetClickAction that tracks a tap and navigates through the RouteController with the
 * ListScreenState. The handler is stored in the composer and rebuilt only when one of its inputs
 * changes or the slot is still empty.
 */
package app.widget;

import Fc.D_2;

import Sc.a_2;
import Sc.q_2;

import Tc.m_2;

import app.list.ui.ListScreenState;

import com.allevan.interfacekit.navigation.route.Route;
import com.allevan.interfacekit.navigation.route.RouteController;
import com.allevan.interfacekit.widgets.initializer.FullWidthImageWidgetParameters;

import metrics.MetricsListener;

public final class FullWidthImageComposable implements q_2 {
    public final FullWidthImageWidgetParameters params;
    public final MetricsListener metricsListener;
    public final String analyticsSource;
    public final RouteController routeController;
    public final ListScreenState screenState;

    public FullWidthImageComposable(FullWidthImageWidgetParameters fullWidthImageWidgetParameters, MetricsListener metricsListener, String str, RouteController routeController, ListScreenState listScreenState) {
        this.params = fullWidthImageWidgetParameters;
        this.metricsListener = metricsListener;
        this.analyticsSource = str;
        this.routeController = routeController;
        this.screenState = listScreenState;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        Z.f_2 modifier = (Z.f_2) obj;
        N.l_2 composer = (N.l_2) obj2;
        int changed = ((Number) obj3).intValue();
        m_2.e(modifier, "modifier");
        // When the caller left the modifier's flag bits (mask 6) at zero, they are filled here: 4
        // if composer.H reports the modifier changed, 2 if not.
        if ((changed & 6) == 0) {
            changed |= composer.H(modifier) ? 4 : 2;
        }
        // Skipping needs bit 16 from the caller plus bit 2 from above, giving 16|2 = 18 under mask
        // 19. A changed modifier sets bit 4 instead, giving 20, which forces the body to run.
        if ((changed & 19) == 18 && composer.q()) {
            composer.t();
        } else {
            FullWidthImageWidgetParameters fullWidthImageWidgetParameters = this.params;
            composer.I(-121795874);
            Route route = fullWidthImageWidgetParameters.onTap;
            a_2 onClick;
            if (route == null) {
                onClick = null;
            } else {
                composer.I(276755193);
                MetricsListener metricsListener = this.metricsListener;
                // The checks are joined with a bitwise OR rather than a short-circuit OR, so every
                // dependency is compared against its stored value even after one has already
                // reported a change.
                boolean dependenciesChanged = composer.j(metricsListener) | composer.j(fullWidthImageWidgetParameters);
                String str = this.analyticsSource;
                boolean sourceChanged = dependenciesChanged | composer.H(str);
                RouteController routeController = this.routeController;
                boolean routeChanged = sourceChanged | composer.j(routeController) | composer.H(route);
                ListScreenState listScreenState = this.screenState;
                boolean stateChanged = routeChanged | composer.j(listScreenState);
                Object cached = composer.e();
                // A new action is created when any input changed or when the slot still holds the
                // empty marker N.l_2.a_2.a. Otherwise the stored action is reused.
                if (stateChanged || cached == N.l_2.a_2.a) {
                    ImageWidgetClickAction imageWidgetClickAction = new ImageWidgetClickAction(metricsListener, fullWidthImageWidgetParameters, str, routeController, route, listScreenState);
                    composer.C(imageWidgetClickAction);
                    cached = imageWidgetClickAction;
                }
                onClick = (a_2) cached;
                composer.B();
            }
            composer.B();
            // The modifier's flag bits move into FullWidthImage's third-parameter slot. For
            // example, 4 << 6 = 256, which lies inside both the 896 mask and the 384 mask
            // FullWidthImage tests, so the modifier is not compared a second time there.
            FullWidthImageKt.FullWidthImage(fullWidthImageWidgetParameters, onClick, modifier, composer, (changed << 6) & 896);
        }
        return D_2.a;
    }
}
