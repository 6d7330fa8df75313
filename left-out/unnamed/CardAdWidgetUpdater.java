package unnamed;

import Fc.D_2;

import N.L0_2;

import Sc.p_2;

/**
 * Re-runs ImageCard with the exact arguments of the call that registered it.
 */
public final class CardAdWidgetUpdater implements p_2 {
    public final String imageLight;
    public final String imageDark;
    public final String contentDescription;
    public final boolean outlined;
    public final boolean elevated;
    public final long width;
    public final long height;
    public final Sc.a_2 onClick;
    public final Z.f_2 modifier;
    public final int changedFlags;

    public CardAdWidgetUpdater(String imageLight, String imageDark, String contentDescription, boolean outlined, boolean elevated, long width, long height, Sc.a_2 onClick, Z.f_2 modifier, int changedFlags) {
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

    @Override // Sc.p_2
    public final Object n(Object obj, Object obj2) {
        N.l_2 composer = (N.l_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the original flags before the call. Example: 0x6c30 becomes 0x6c31.
        int changed = L0_2.u(this.changedFlags | 1);
        Sc.a_2 factory = this.onClick;
        Z.f_2 modifier = this.modifier;
        ImageCardKt.ImageCard(this.imageLight, this.imageDark, this.contentDescription, this.outlined, this.elevated, this.width, this.height, factory, modifier, composer, changed);
        return D_2.a;
    }
}
