/*
 * Composable body that reads the current Content from the value b_2.a gives for the binder's
 * repository flow. It shows DraftBadge only when that content's type is Draft; null content shows
 * nothing.
 */
package app.ui3;

import com.allevan.core.content.manager.Content;
import com.allevan.core.content.ota.OTAContent;

import S1.b_2;

public final class DraftBadgeContent implements kotlin.jvm.functions.Function2 {
    public final ContentViewBinder kind;

    public DraftBadgeContent(ContentViewBinder contentViewBinder) {
        this.kind = contentViewBinder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Content currentContent = (Content) b_2.a(kind.repository.contentFlow(), composer).getValue();
            if (currentContent != null) {
                // The replaceable group surrounds the conditional badge so the start and end calls
                // stay paired whether or not the badge is drawn.
                composer.startReplaceableGroup(1748577453);
                if (currentContent.getType() == OTAContent.Type.Draft) {
                    DraftBadgeKt.DraftBadge(composer, 0);
                }
                composer.endReplaceableGroup();
            }
        }
        return Fc.D_2.a;
    }

}
