package app.card;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.fragment.app.Fragment;

import com.allevan.interfacekit.widgets.initializer.CardCollectionWidgetParameters;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content of a card collection's ComposeView: the collection's body in the widget's view builder
 * (kind 1 of the merged CardCollectionContent, whose kind 0 hosts the image widget).
 */
public final class CardCollectionHost implements Function2 {
    public final CardCollectionView $widget;
    public final String $screenName;
    public final CardCollectionWidgetParameters $params;
    public final Fragment $origin;

    public CardCollectionHost(CardCollectionView cardCollectionView, String str, CardCollectionWidgetParameters cardCollectionWidgetParameters, Fragment origin) {
        this.$widget = cardCollectionView;
        this.$screenName = str;
        this.$params = cardCollectionWidgetParameters;
        this.$origin = origin;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CardCollectionView cardCollectionView = this.$widget;
            CardCollectionView.viewBuilderOf(cardCollectionView).build((Function2) ComposableLambdaKt.composableLambda(composer, -721481483, true, new CardCollectionBody(cardCollectionView, this.$screenName, this.$params, this.$origin)), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
