/*
 * Outer composable lambda of the full-width image widget. It obtains the widget's ViewBuilder
 * through FullWidthImageWidget.accessViewBuilder and passes it a FullWidthImageRouteContent
 * carrying the same widget, host, params and analytics source.
 */
package app.widget;

import Fc.D_2;

import M1.k_2;

import Sc.p_2;

import com.allevan.interfacekit.widgets.initializer.FullWidthImageWidgetParameters;

import themeui.ViewBuilder;

public final class FullWidthImageRouteWrapper implements p_2 {
    public final FullWidthImageWidget widget;
    public final FullWidthImageWidgetParameters params;
    public final String analyticsSource;
    public final k_2 host;

    public FullWidthImageRouteWrapper(FullWidthImageWidget fullWidthImageWidget, k_2 host, FullWidthImageWidgetParameters fullWidthImageWidgetParameters, String str) {
        this.widget = fullWidthImageWidget;
        this.params = fullWidthImageWidgetParameters;
        this.analyticsSource = str;
        this.host = host;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        N.l_2 composer = (N.l_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.q()) {
            composer.t();
        } else {
            FullWidthImageWidget fullWidthImageWidget = this.widget;
            ViewBuilder viewBuilder = FullWidthImageWidget.accessViewBuilder(fullWidthImageWidget);
            FullWidthImageWidgetParameters fullWidthImageWidgetParameters = this.params;
            String str = this.analyticsSource;
            k_2 host = this.host;
            FullWidthImageRouteContent fullWidthImageRouteContent = new FullWidthImageRouteContent(fullWidthImageWidget, host, fullWidthImageWidgetParameters, str);
            // The content lambda reaches the composition only through viewBuilder.build, wrapped
            // by V.b_2.b with a fixed key and the current composer; this lambda draws nothing
            // itself.
            viewBuilder.build(V.b_2.b(-829854578, fullWidthImageRouteContent, composer), composer, 6);
        }
        return D_2.a;
    }
}
