/*
 * Composes the image card for an image widget. It reads the light and dark image, the
 * accessibility label and the image colors from the parameters. When the parameters carry a tap
 * route, it supplies a remembered OpenImageAction as the tap handler. CardCollectionContent
 * creates it for kind 0 and passes it into the widget's view builder.
 */
package app.widgets.image;

import kotlin.Unit;

import androidx.fragment.app.Fragment;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import com.allevan.interfacekit.color.Colors;
import com.allevan.interfacekit.navigation.route.Route;
import com.allevan.interfacekit.widgets.initializer.ImageWidgetParameters;

import unnamed.ImageCardKt;

public final class ImageWidgetContent implements Function2 {
    public final ImageWidgetParameters $params;
    public final String $screenName;
    public final Fragment $origin;
    public final ImageWidgetView $widget;

    public ImageWidgetContent(ImageWidgetView imageWidgetView, Fragment origin, ImageWidgetParameters imageWidgetParameters, String str) {
        this.$params = imageWidgetParameters;
        this.$widget = imageWidgetView;
        this.$screenName = str;
        this.$origin = origin;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Same skip check as the enclosing content: unchanged input with a skipping composer does
        // no work.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageWidgetParameters params = this.$params;
            ImageWidgetParameters.Image image = params.image;
            Colors.WidgetColorGroup colorGroup = Colors.widget;
            // Both colors are read through the composer, so they are resolved in the current
            // composition each time this body runs.
            long colorA = colorGroup.image.primary(composer);
            long colorB = colorGroup.image.secondary(composer);
            // This group wraps the optional tap-action block and is closed after both branches, so
            // the slot layout is the same whether or not a route is present.
            composer.startReplaceableGroup(-1676267743);
            Route route = params.onTap;
            kotlin.jvm.functions.Function0 onTapAction;
            // With no route, onTapAction stays null and no OpenImageAction is created, so this
            // widget neither tracks taps nor navigates.
            if (route == null) {
                onTapAction = null;
            } else {
                composer.startReplaceableGroup(936702124);
                ImageWidgetView widget = this.$widget;
                boolean widgetChanged = composer.changedInstance(widget);
                ImageWidgetParameters tapParams = this.$params;
                boolean paramsChanged = widgetChanged | composer.changedInstance(tapParams);
                String screenName = this.$screenName;
                // The flags use non-short-circuit OR, so every input is checked against the
                // composer each time. For example, a new screen name alone makes changed true and
                // rebuilds the action.
                boolean routeChanged = paramsChanged | composer.changed(screenName) | composer.changed(route);
                Fragment origin = this.$origin;
                boolean changed = routeChanged | composer.changedInstance(origin);
                // reuse the remembered tap action unless one of its inputs changed
                Object remembered = composer.rememberedValue();
                // Empty means nothing has been stored in this slot yet, as on the first
                // composition.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new OpenImageAction(widget, tapParams, screenName, route, origin);
                    composer.updateRememberedValue(remembered);
                }
                onTapAction = (kotlin.jvm.functions.Function0) remembered;
                composer.endReplaceableGroup();
            }
            composer.endReplaceableGroup();
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            // The light and dark image, the label, both colors and the tap action come from the
            // values computed above; the modifier is the empty Modifier.
            ImageCardKt.ImageCard(image.light, image.dark, params.accessibilityLabel, false, false, colorA, colorB, onTapAction, modifier, composer, 100690944);
        }
        return Unit.INSTANCE;
    }
}
