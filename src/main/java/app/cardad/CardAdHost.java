/*
 * Outer composable content for CardAdView. Unless Compose can skip it, it asks the view's
 * ViewBuilder to build and hands it a composable lambda that wraps CardAdContent with the same
 * origin, parameters, screen name and view. CardAdView.bind installs this host as the ComposeView
 * content.
 */
package app.cardad;

import androidx.compose.runtime.Composer;

import com.allevan.interfacekit.widgets.initializer.CardAdWidgetLayoutParameters;

import composable.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.fragment.app.Fragment;

public final class CardAdHost implements Function2 {

    public final CardAdView view;
    public final CardAdWidgetLayoutParameters parameters;
    public final String screenName;
    public final Fragment origin;

    public CardAdHost(Fragment origin, CardAdWidgetLayoutParameters parameters, String screenName, CardAdView view) {
        this.view = view;
        this.parameters = parameters;
        this.screenName = screenName;
        this.origin = origin;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o2).intValue();
        // Same skip rule as CardAdContent: flags whose low two bits are 2 are skipped only while
        // the composer is skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipCurrentGroup();
        } else {
            CardAdView.viewBuilderOf(this.view).build((Function2) ComposableLambdaKt.composableLambda(-1349649857, new CardAdContent(this.origin,
                    this.parameters,
                    this.screenName,
                    this.view), composer), composer, 6);
        }
        return Unit.INSTANCE;
    }

}
