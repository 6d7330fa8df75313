/*
 * Turns a selected LinkItem into a tap on the host widget: invoke passes the stored fragment and
 * the item's onTap string to handleLinkTap, and throws if the item is null.
 */
package widget.linkscollection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

public final class ItemSelectedAction implements Function1 {
   public final Fragment dataSource;
   public final LinksCollectionWidget host;

    public ItemSelectedAction(LinksCollectionWidget host, Fragment layout) {
        this.host = host;
        this.dataSource = layout;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LinksCollectionAdapter.LinkItem linkItem = (LinksCollectionAdapter.LinkItem) obj;
        Intrinsics.checkNotNullParameter(linkItem, "it");
        host.handleLinkTap(dataSource, linkItem.onTap);
        return Unit.INSTANCE;
    }
}
