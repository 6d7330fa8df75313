/*
 * Restart callback that `ImageCard` registers on its restart scope. It holds every argument of one
 * `ImageCard` call. When invoked with a composer, it calls `ImageCard` again with those same
 * values, so just that group can be recomposed.
 */
package unnamed;

import kotlin.Unit;

import N.L0_2;

import kotlin.jvm.functions.Function2;

public final class CardAdWidgetUpdater implements Function2 {
    public final String imageLight;
    public final String imageDark;
    public final String contentDescription;
    public final boolean outlined;
    public final boolean elevated;
    public final long width;
    public final long height;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    public CardAdWidgetUpdater(String imageLight, String imageDark, String contentDescription, boolean outlined, boolean elevated, long width, long height, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.imageLight = imageLight;
        this.imageDark = imageDark;
        this.contentDescription = contentDescription;
        this.outlined = outlined;
        this.elevated = elevated;
        this.width = width;
        this.height = height;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only null-checked. The flags come from the stored value with bit
        // 1 set, passed through `L0_2.u`.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        int changed = L0_2.u(this.changedFlags | 1);
        kotlin.jvm.functions.Function0 factory = this.onClick;
        androidx.compose.ui.Modifier modifier = this.modifier;
        ImageCardKt.ImageCard(this.imageLight, this.imageDark, this.contentDescription, this.outlined, this.elevated, this.width, this.height, factory, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
