package app.ui3;

import com.allevan.core.content.manager.Content;
import com.allevan.core.content.ota.OTAContent;

import S1.b_2;

public final class DraftBadgeContent implements Sc.p_2 {
    public final ContentViewBinder kind;

    public DraftBadgeContent(ContentViewBinder contentViewBinder) {
        this.kind = contentViewBinder;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        N.l_2 composer = (N.l_2) obj;
        // When the low two bits of the second argument equal 2 and composer.q() is true, only
        // composer.t() is called and the body is not run.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.q()) {
            composer.t();
        } else {
            Content currentContent = (Content) b_2.a(kind.repository.contentFlow(), composer).getValue();
            if (currentContent != null) {
                composer.I(1748577453);
                if (currentContent.type == OTAContent.Type.Draft) {
                    DraftBadgeKt.DraftBadge(0, composer);
                }
                composer.B();
            }
        }
        return Fc.D_2.a;
    }

}
