/*
 * Outer Compose body that the banner widget sets as its content. It fetches the widget's
 * `ViewBuilder` and passes it a `BannerContent` lambda to render inside what the builder supplies.
 * The same origin, parameters, screen name and widget are forwarded unchanged.
 */
package app.banner;

import kotlin.Unit;

import androidx.fragment.app.Fragment;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import com.allevan.interfacekit.widgets.initializer.BannerWidgetParameters;

import themeui.ViewBuilder;

public final class BannerWidgetContent implements Function2 {
    public final BannerWidgetView widget;
    public final BannerWidgetParameters parameters;
    public final Fragment origin;
    public final String screenName;

    public BannerWidgetContent(Fragment origin, BannerWidgetParameters parameters, String screenName, BannerWidgetView widget) {
        this.widget = widget;
        this.parameters = parameters;
        this.origin = origin;
        this.screenName = screenName;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Same skip rule as in `BannerContent`: unchanged flags (low bits equal to 2) with
        // skipping allowed leave the previous output in place.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BannerWidgetView widget = this.widget;
            ViewBuilder viewBuilder = BannerWidgetView.viewBuilderOf(widget);
            BannerWidgetParameters parameters = this.parameters;
            Fragment origin = this.origin;
            String screenName = this.screenName;
            // `V.b_2.b` wraps the inner lambda under key 180740565 with this composer, so
            // `BannerContent` keeps its own identity across recompositions.
            viewBuilder.build((Function2) V.b_2.b(180740565, new BannerContent(origin, parameters, screenName, widget), composer), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
