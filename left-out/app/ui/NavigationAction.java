/*
 * Holds four one-argument click callbacks selected by kind, each casting the captured owner and
 * argument back to the types its branch expects. The branches open an item's link through the list
 * view, forward a click to a clickable adapter and then track its analytics, forward an entry
 * click to an entry adapter, or route a link item through the shared router.
 */
package app.ui;

import Fc.D_2;

import Gc.C_2;

import M1.k_2;

import Sc.l_2;

import Tc.m_2;

import android.view.View;

import app.analytics.widget.WidgetEventAnalytics;

import com.allevan.interfacekit.navigation.route.Router;

import core.CoreServices;

import entries.EntryAdapter;
import entries.EntryList;

import items.ClickableItemAdapter;

import widget.linkscollection.LinkItem;
import links.LinkNavigation;

import tracking.Tracker;

public final class NavigationAction implements l_2 {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public NavigationAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // Sc.l_2
    public final Object f(Object obj) {
        switch (this.kind) {
            case 0:
                TouchableItemAdapter.Item item = (TouchableItemAdapter.Item) obj;
                m_2.e(item, "it");
                String str = item.link;
                ItemListView itemListView = (ItemListView) this.owner;
                // The link string comes from the clicked item passed in, while the k_2 value comes
                // from the captured argument.
                itemListView.openLink((k_2) this.argument, str);
                return D_2.a;
            case 1:
                m_2.e((View) obj, "it");
                ClickableItemAdapter.ViewHolder viewHolder = (ClickableItemAdapter.ViewHolder) this.owner;
                ClickableItemAdapter.Item clickedItem = (ClickableItemAdapter.Item) this.argument;
                viewHolder.onClick.f(clickedItem);
                // Tracking runs only after onClick returns, and only when the clicked item has an
                // analytics event.
                WidgetEventAnalytics widgetEventAnalytics = clickedItem.analyticsEvent;
                if (widgetEventAnalytics != null) {
                    Tracker.track(CoreServices.get(), WidgetEventAnalytics.copy$default(widgetEventAnalytics, null, 3));
                }
                return D_2.a;
            case 2:
                m_2.e((View) obj, "it");
                ((EntryAdapter) this.owner).onEntryClick.f((EntryList.Entry) this.argument);
                return D_2.a;
            default:
                m_2.e((View) obj, "it");
                String str2 = ((LinkItem) this.owner).route;
                // A link item without a route does nothing. Otherwise the router navigates with
                // the captured k_2 value and C_2.r.
                if (str2 != null) {
                    ((Router) LinkNavigation.router.getValue()).navigate(str2, (k_2) this.argument, C_2.r);
                }
                return D_2.a;
        }
    }
}
