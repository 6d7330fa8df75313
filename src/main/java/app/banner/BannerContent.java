/*
 * Compose body that turns the banner parameters into a `BannerState` and draws it with
 * `BannerKt.Banner`. Title and subtitle pass through unchanged. A button, when present, becomes a
 * `BannerButton` whose `onClick` is a `ButtonClickAction` remembered in the composition.
 * `BannerWidgetContent` creates this lambda and hands it to the widget's `ViewBuilder`.
 */
package app.banner;

import kotlin.Unit;

import androidx.fragment.app.Fragment;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import com.allevan.interfacekit.widgets.initializer.BannerWidgetParameters;

public final class BannerContent implements Function2 {
    public final BannerWidgetParameters parameters;
    public final BannerWidgetView widget;
    public final Fragment origin;
    public final String screenName;

    public BannerContent(Fragment origin, BannerWidgetParameters parameters, String screenName, BannerWidgetView widget) {
        this.parameters = parameters;
        this.widget = widget;
        this.origin = origin;
        this.screenName = screenName;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the changed flags equal 2 and the composer allows skipping, the
        // inputs are unchanged and the whole group is skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BannerWidgetParameters parameters = this.parameters;
            String title = parameters.title;
            // Each start here is matched by an end on both branches; unbalanced groups would break
            // the composer's group structure.
            composer.startReplaceableGroup(1526432734);
            BannerWidgetParameters.Button button = parameters.button;
            BannerState.BannerButton bannerButton;
            // Without a button, `Banner` receives a null `BannerButton`.
            if (button == null) {
                bannerButton = null;
            } else {
                composer.startReplaceableGroup(-617491033);
                BannerWidgetView widget = this.widget;
                // `changedInstance` compares by identity and `changed` compares `screenName` by
                // equality; any change among the four inputs forces a fresh action.
                boolean changed = composer.changedInstance(widget) | composer.changedInstance(button);
                Fragment origin = this.origin;
                boolean changedWithOrigin = changed | composer.changedInstance(origin);
                String screenName = this.screenName;
                boolean changedWithScreen = changedWithOrigin | composer.changed(screenName);
                // Remembers the click action until one of its inputs changes
                Object action = composer.rememberedValue();
                // A new action is also built when e() returns the Composer.Companion.getEmpty() marker value.
                if (changedWithScreen || action == Composer.Companion.getEmpty()) {
                    action = new ButtonClickAction(widget, button, origin, screenName);
                    composer.updateRememberedValue(action);
                }
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) action;
                composer.endReplaceableGroup();
                // Text and icon are copied from the parameters on every recomposition; only the
                // click action is remembered.
                bannerButton = new BannerState.BannerButton(button.text, button.icon, onClick);
            }
            composer.endReplaceableGroup();
            BannerState bannerState = new BannerState(title, parameters.subtitle, bannerButton);
            BannerKt.Banner(bannerState, androidx.compose.ui.Modifier.Companion, composer, 48);
        }
        return Unit.INSTANCE;
    }
}
