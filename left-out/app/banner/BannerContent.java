package app.banner;

import Fc.D_2;

import M1.k_2;

import N.l_2;

import Sc.p_2;

import com.allevan.interfacekit.widgets.initializer.BannerWidgetParameters;

/**
 * Builds the banner state from the title, the subtitle and the optional button in the parameters.
 */
public final class BannerContent implements p_2 {
    public final BannerWidgetParameters parameters;
    public final BannerWidgetView widget;
    public final k_2 origin;
    public final String screenName;

    public BannerContent(k_2 origin, BannerWidgetParameters parameters, String screenName, BannerWidgetView widget) {
        this.parameters = parameters;
        this.widget = widget;
        this.origin = origin;
        this.screenName = screenName;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        // When the low two bits of the flag argument equal 2 and q() returns true, this pass only
        // calls t() and builds nothing.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.q()) {
            composer.t();
        } else {
            BannerWidgetParameters parameters = this.parameters;
            String title = parameters.title;
            composer.I(1526432734);
            BannerWidgetParameters.Button button = parameters.button;
            BannerState.BannerButton bannerButton;
            // With no button in the parameters, the banner gets a null button and no click action
            // is made.
            if (button == null) {
                bannerButton = null;
            } else {
                composer.I(-617491033);
                BannerWidgetView widget = this.widget;
                // Bitwise | rather than || makes every j/H check run on each pass.
                // Short-circuiting would skip the later calls.
                boolean changed = composer.j(widget) | composer.j(button);
                k_2 origin = this.origin;
                boolean changedWithOrigin = changed | composer.j(origin);
                String screenName = this.screenName;
                boolean changedWithScreen = changedWithOrigin | composer.H(screenName);
                // Remembers the click action until one of its inputs changes
                Object action = composer.e();
                // A new action is also built when e() returns the l_2.a_2.a marker value.
                if (changedWithScreen || action == l_2.a_2.a) {
                    action = new ButtonClickAction(widget, button, origin, screenName);
                    composer.C(action);
                }
                Sc.a_2 onClick = (Sc.a_2) action;
                composer.B();
                bannerButton = new BannerState.BannerButton(button.text, button.icon, onClick);
            }
            composer.B();
            BannerState bannerState = new BannerState(title, parameters.subtitle, bannerButton);
            BannerKt.Banner(bannerState, Z.f_2.a_2.r, composer, 48);
        }
        return D_2.a;
    }
}
