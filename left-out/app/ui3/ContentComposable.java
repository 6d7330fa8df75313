package app.ui3;

/**
 * Root content of the view. It runs the draft badge lambda through sharedState.provide, under the
 * same flag test as DraftBadgeContent.
 */
public final class ContentComposable implements Sc.p_2 {
    public final ContentViewBinder kind;

    public ContentComposable(ContentViewBinder contentViewBinder) {
        this.kind = contentViewBinder;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        N.l_2 composer = (N.l_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.q()) {
            composer.t();
        } else {
            this.kind.sharedState.provide(V.b_2.b(-1848039459, new DraftBadgeContent(this.kind), composer), composer, 6);
        }
        return Fc.D_2.a;
    }

}
