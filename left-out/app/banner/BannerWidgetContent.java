package app.banner;

import Fc.D_2;

import M1.k_2;

import N.l_2;

import Sc.p_2;

import com.allevan.interfacekit.widgets.initializer.BannerWidgetParameters;

import themeui.ViewBuilder;

/**
 * The outer content wraps BannerContent in the view builder taken from the widget.
 */
public final class BannerWidgetContent implements p_2 {
    public final BannerWidgetView widget;
    public final BannerWidgetParameters parameters;
    public final k_2 origin;
    public final String screenName;

    public BannerWidgetContent(k_2 origin, BannerWidgetParameters parameters, String screenName, BannerWidgetView widget) {
        this.widget = widget;
        this.parameters = parameters;
        this.origin = origin;
        this.screenName = screenName;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        // Same skip rule as BannerContent: low bits equal to 2 and q() true means only t() runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.q()) {
            composer.t();
        } else {
            BannerWidgetView widget = this.widget;
            ViewBuilder viewBuilder = BannerWidgetView.viewBuilderOf(widget);
            BannerWidgetParameters parameters = this.parameters;
            k_2 origin = this.origin;
            String screenName = this.screenName;
            // BannerContent is recreated from the same four fields on every pass, so the banner
            // always reflects this object's values.
            viewBuilder.build(V.b_2.b(180740565, new BannerContent(origin, parameters, screenName, widget), composer), composer, 6);
        }
        return D_2.a;
    }
}
