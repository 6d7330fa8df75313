/*
 * Composable body passed to ViewBuilder by FullWidthImageRouteWrapper. Like
 * FullWidthImageComposable, it builds a tap handler only when params.onTap is set. Here the
 * handler is an ImageWidgetOpenRouteAction that navigates with the widget's own route controller
 * and the k_2 host. The handler is cached in the composer against the widget, params, analytics
 * source, route and host. FullWidthImage is then called with the fixed modifier Z.f_2.a_2.r.
 */
package app.widget;

import Fc.D_2;

import M1.k_2;

import Sc.a_2;
import Sc.p_2;

import com.allevan.interfacekit.navigation.route.Route;
import com.allevan.interfacekit.widgets.initializer.FullWidthImageWidgetParameters;

public final class FullWidthImageRouteContent implements p_2 {
    public final FullWidthImageWidgetParameters params;
    public final FullWidthImageWidget widget;
    public final String analyticsSource;
    public final k_2 host;

    public FullWidthImageRouteContent(FullWidthImageWidget fullWidthImageWidget, k_2 host, FullWidthImageWidgetParameters fullWidthImageWidgetParameters, String str) {
        this.params = fullWidthImageWidgetParameters;
        this.widget = fullWidthImageWidget;
        this.analyticsSource = str;
        this.host = host;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        N.l_2 composer = (N.l_2) obj;
        // Incoming flags of 2 under mask 3, together with composer.q() returning true, let the
        // whole body be skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.q()) {
            composer.t();
        } else {
            FullWidthImageWidgetParameters fullWidthImageWidgetParameters = this.params;
            Route route = fullWidthImageWidgetParameters.onTap;
            composer.I(607386541);
            a_2 onClick;
            if (route == null) {
                onClick = null;
            } else {
                composer.I(-1662918472);
                FullWidthImageWidget fullWidthImageWidget = this.widget;
                boolean dependenciesChanged = composer.j(fullWidthImageWidget) | composer.j(fullWidthImageWidgetParameters);
                String str = this.analyticsSource;
                boolean routeChanged = dependenciesChanged | composer.H(str) | composer.H(route);
                k_2 host = this.host;
                boolean hostChanged = routeChanged | composer.j(host);
                Object cached = composer.e();
                if (hostChanged || cached == N.l_2.a_2.a) {
                    cached = new ImageWidgetOpenRouteAction(fullWidthImageWidget, fullWidthImageWidgetParameters, str, route, host);
                    composer.C(cached);
                }
                onClick = (a_2) cached;
                composer.B();
            }
            composer.B();
            // Flag value 384 sets both modifier bits, so FullWidthImage does not compare the fixed
            // modifier itself.
            FullWidthImageKt.FullWidthImage(fullWidthImageWidgetParameters, onClick, Z.f_2.a_2.r, composer, 384);
        }
        return D_2.a;
    }
}
