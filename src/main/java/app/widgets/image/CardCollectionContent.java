/*
 * Composable body shared by two widgets, with kind choosing which one it draws. Kind 0 builds an
 * ImageWidgetView through its view builder from an ImageWidgetContent. Kind 1 builds a
 * CardCollectionView from a CardCollectionBody. Fields are typed broadly so either widget and its
 * parameters fit, and n casts them back per kind. ImageWidgetView.bind installs a kind-0 instance
 * as its compose content.
 */
package app.widgets.image;

import kotlin.Unit;

import androidx.fragment.app.Fragment;

import androidx.compose.runtime.Composer;

import Sc.p_2;

import V.b_2;

import app.card.CardCollectionBody;
import app.card.CardCollectionView;
import app.navigation.RouteAwareView;

import com.allevan.interfacekit.widgets.initializer.CardCollectionWidgetParameters;
import com.allevan.interfacekit.widgets.initializer.ImageWidgetParameters;

import conditions.ConditionParameter;

public final class CardCollectionContent implements p_2 {
    /**
     * Set only by the constructors, 0 for the image widget and 1 for card collection; any value
     * other than 0 takes the card branch.
     */
    public final int kind;
    public final ConditionParameter $params;
    public final String $screenName;
    public final Fragment $origin;
    public final RouteAwareView $widget;

    public CardCollectionContent(ImageWidgetView imageWidgetView, Fragment origin, ImageWidgetParameters imageWidgetParameters, String str) {
        this.kind = 0;
        this.$widget = imageWidgetView;
        this.$params = imageWidgetParameters;
        this.$screenName = str;
        this.$origin = origin;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        Number number = (Number) obj2;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the second argument equal 2 and the composer reports it
                // may skip, the earlier output is kept by skipping to the group end.
                if ((number.intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ImageWidgetView imageWidgetView = (ImageWidgetView) this.$widget;
                    // The casts rely on the kind-0 constructor having stored an ImageWidgetView
                    // and ImageWidgetParameters.
                    ImageWidgetView.viewBuilderOf(imageWidgetView).build(b_2.b(-1316060711, new ImageWidgetContent(imageWidgetView, this.$origin, (ImageWidgetParameters) this.$params, this.$screenName), composer), composer, 6);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((number.intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // These casts hold only because the kind-1 constructor stores a
                    // CardCollectionView and CardCollectionWidgetParameters.
                    CardCollectionView cardCollectionView = (CardCollectionView) this.$widget;
                    CardCollectionView.viewBuilderOf(cardCollectionView).build(b_2.b(-721481483, new CardCollectionBody(cardCollectionView, this.$screenName, (CardCollectionWidgetParameters) this.$params, this.$origin), composer2), composer2, 6);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Argument order differs from the image constructor, with the screen name before the
     * parameters, so each call site must match its own signature.
     */
    public CardCollectionContent(CardCollectionView cardCollectionView, String str, CardCollectionWidgetParameters cardCollectionWidgetParameters, Fragment origin) {
        this.kind = 1;
        this.$widget = cardCollectionView;
        this.$screenName = str;
        this.$params = cardCollectionWidgetParameters;
        this.$origin = origin;
    }
}
