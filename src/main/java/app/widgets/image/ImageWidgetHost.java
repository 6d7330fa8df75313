package app.widgets.image;

import androidx.compose.runtime.Composer;
import androidx.fragment.app.Fragment;

import com.allevan.interfacekit.widgets.initializer.ImageWidgetParameters;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import V.b_2;

/**
 * Content of an image widget's ComposeView: the image widget's body in the widget's view builder
 * (kind 0 of the merged CardCollectionContent, whose kind 1 hosts the card collection).
 */
public final class ImageWidgetHost implements Function2 {
    public final ImageWidgetParameters $params;
    public final String $screenName;
    public final Fragment $origin;
    public final ImageWidgetView $widget;

    public ImageWidgetHost(ImageWidgetView imageWidgetView, Fragment origin, ImageWidgetParameters imageWidgetParameters, String str) {
        this.$widget = imageWidgetView;
        this.$params = imageWidgetParameters;
        this.$screenName = str;
        this.$origin = origin;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Number number = (Number) obj2;
        Composer composer = (Composer) obj;
        // Same skip rule as the other bodies: low bits 2 with the composer check passing.
        if ((number.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageWidgetView imageWidgetView = this.$widget;
            ImageWidgetView.viewBuilderOf(imageWidgetView).build((Function2) b_2.b(-1316060711, new ImageWidgetContent(imageWidgetView, this.$origin, this.$params, this.$screenName), composer), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
