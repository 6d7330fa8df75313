package widget.linkscollection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.layout.Layout2;

/**
 * Forwards a tapped item's onTap value, together with dataSource, to the host widget.
 */
public final class ItemSelectedAction implements Function1 {
   public final Layout2 dataSource;
   public final LinksCollectionWidget host;

    public ItemSelectedAction(LinksCollectionWidget host, Layout2 layout) {
        this.host = host;
        this.dataSource = layout;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LinksCollectionAdapter.LinkItem linkItem = (LinksCollectionAdapter.LinkItem) obj;
        // A null item throws before the host is called.
        Intrinsics.checkNotNullParameter(linkItem, "it");
        host.handleLinkTap(dataSource, linkItem.onTap);
        return Unit.INSTANCE;
    }
}
