package app.widgets.image;

import Fc.D_2;

import M1.k_2;

import N.l_2;

import Sc.p_2;

import com.allevan.interfacekit.color.ThemeColors;
import com.allevan.interfacekit.navigation.route.Route;
import com.allevan.interfacekit.widgets.initializer.ImageWidgetParameters;

import unnamed.ImageCardKt;

/**
 * Body of an image widget. It builds the card and, only when onTap is set, a remembered tap
 * action.
 */
public final class ImageWidgetContent implements p_2 {
    public final ImageWidgetParameters $params;
    public final String $screenName;
    public final k_2 $origin;
    public final ImageWidgetView $widget;

    public ImageWidgetContent(ImageWidgetView imageWidgetView, k_2 origin, ImageWidgetParameters imageWidgetParameters, String str) {
        this.$params = imageWidgetParameters;
        this.$widget = imageWidgetView;
        this.$screenName = str;
        this.$origin = origin;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        // When the low two bits of the flags equal 2 and the composer check passes, the body is
        // skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.q()) {
            composer.t();
        } else {
            ImageWidgetParameters params = this.$params;
            ImageWidgetParameters.Image image = params.image;
            ThemeColors.ColorGroup colorGroup = ThemeColors.widget;
            long colorA = colorGroup.image.primary(composer);
            long colorB = colorGroup.image.secondary(composer);
            composer.I(-1676267743);
            Route route = params.onTap;
            Sc.a_2 onTapAction;
            if (route == null) {
                // With no onTap route, the card gets no tap action.
                onTapAction = null;
            } else {
                composer.I(936702124);
                ImageWidgetView widget = this.$widget;
                boolean widgetChanged = composer.j(widget);
                ImageWidgetParameters tapParams = this.$params;
                boolean paramsChanged = widgetChanged | composer.j(tapParams);
                String screenName = this.$screenName;
                boolean routeChanged = paramsChanged | composer.H(screenName) | composer.H(route);
                k_2 origin = this.$origin;
                // All five inputs take part, so a change to any of them replaces the stored
                // action.
                boolean changed = routeChanged | composer.j(origin);
                // reuse the remembered tap action unless one of its inputs changed
                Object remembered = composer.e();
                // A new action is built only when an input changed or nothing has been stored yet.
                if (changed || remembered == l_2.a_2.a) {
                    remembered = new OpenImageAction(widget, tapParams, screenName, route, origin);
                    composer.C(remembered);
                }
                onTapAction = (Sc.a_2) remembered;
                composer.B();
            }
            composer.B();
            Z.f_2.a_2 modifier = Z.f_2.a_2.r;
            ImageCardKt.ImageCard(image.light, image.dark, params.accessibilityLabel, false, false, colorA, colorB, onTapAction, modifier, composer, 100690944);
        }
        return D_2.a;
    }
}
