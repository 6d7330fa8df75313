package widget.linkscollection;

import android.view.View;

import app.analytics.widget.WidgetEventAnalytics;
import app.di.locator.ServiceLocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tracking.TrackKt;

/**
 * A tap on a link of the links collection: hands the link to the holder's listener, then tracks
 * the link's tap event when it has one.
 */
public final class LinkTapAction implements Function1 {
    public final LinksCollectionAdapter.LinkItemViewHolder owner;
    public final LinksCollectionAdapter.LinkItem argument;

    public LinkTapAction(LinksCollectionAdapter.LinkItemViewHolder owner, LinksCollectionAdapter.LinkItem argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        LinksCollectionAdapter.LinkItem clickedItem = this.argument;
        // The click handler runs before tracking. Items without analyticsEvent are only
        // forwarded.
        this.owner.onItemSelected.invoke(clickedItem);
        WidgetEventAnalytics widgetEventAnalytics = clickedItem.onTapAnalytics;
        if (widgetEventAnalytics != null) {
            TrackKt.track(ServiceLocator.container(), WidgetEventAnalytics.copy$default(widgetEventAnalytics, null, 3));
        }
        return Unit.INSTANCE;
    }
}
