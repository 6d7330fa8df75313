/*
 * A card collection widget view that hosts Compose content. Construction inflates the Compose
 * binding, reads the vertical margin and sets up lazy holders for a metrics listener and a view
 * builder. The static accessors resolve those holders on first use, so the services are looked up
 * only when something asks for them. Each bind sets the host's content to a composable lambda
 * built from this view, the screen name, params and origin, and the params' title serves as the
 * event name.
 */
package app.card;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.fragment.app.Fragment;

import android.content.Context;
import android.view.LayoutInflater;

import app.di.locator.ServiceLocator;
import app.navigation.RouteAwareView;
import app.ui.binding.ComposeBinding;
import app.widgets.image.MetricsServiceProvider;
import app.widgets.image.ViewBuilderProvider;
import app.widgets3.WidgetType;

import com.allevan.app.R;
import com.allevan.interfacekit.widgets.initializer.CardCollectionWidgetParameters;

import conditions.ConditionParameter;

import metrics.MetricsListener;

import themeui.ViewBuilder;

import java.util.List;

/**
 * The card collection widget: its cards in a Compose host, drawn in the widgets' view builder; a
 * card's tap opens its route and is tracked.
 */
public final class CardCollectionView extends RouteAwareView<CardCollectionWidgetParameters> {
    public final ComposeBinding binding;
    /**
     * Resolved on the first metricsOf call, after which the same value is returned; metricsOf
     * casts it to MetricsListener.
     */
    public final Lazy metricsService;
    public final Lazy viewBuilder;
    public final int verticalMargin;

    public CardCollectionView(Context context) {
        super(context, null, 0);
        this.binding = ComposeBinding.inflate(LayoutInflater.from(context), this);
        // Read once in whole pixels at construction, so an existing view keeps this value.
        this.verticalMargin = getResources().getDimensionPixelSize(R.dimen.widget_vertical_margin);
        this.metricsService = LazyKt.lazy(new MetricsServiceProvider(ServiceLocator.container(), Unit.INSTANCE, new Object[0], 0));
        this.viewBuilder = LazyKt.lazy(new ViewBuilderProvider(ServiceLocator.container(), Unit.INSTANCE, new Object[0], 0));
    }

    @Override
    public ComposeBinding getBinding() {
        return this.binding;
    }

    @Override
    public int getVerticalMargin() {
        return this.verticalMargin;
    }

    @Override
    public String getWidgetCategory() {
        return WidgetType.CARD_COLLECTION;
    }

    @Override
    public String getEventName(CardCollectionWidgetParameters params) {
        return params.getTitle();
    }

    public static MetricsListener metricsOf(CardCollectionView view) {
        return (MetricsListener) view.metricsService.getValue();
    }

    public static ViewBuilder viewBuilderOf(CardCollectionView view) {
        return (ViewBuilder) view.viewBuilder.getValue();
    }

    @Override
    public void bind(CardCollectionWidgetParameters params, String screenName, Fragment origin, List items) {
        // Each bind sets new content on the Compose host: a tracked composable lambda wrapping a
        // content object built from this view and the bind's screen name, params and origin.
        this.binding.compose.setContent((kotlin.jvm.functions.Function2) new ComposableLambdaImpl(-1957283071, true, new app.widgets.image.CardCollectionContent(this, screenName, params, origin)));
    }
}
