/*
 * Composable body installed by ContentViewBinder.bindView. Unless the composer lets it skip, it
 * calls the binder's ThemeProvider Provide with the Function2 that V.b_2.b returns for a
 * DraftBadgeContent on the same binder, so the draft badge is composed inside that provider.
 */
package app.ui3;

public final class ContentComposable implements kotlin.jvm.functions.Function2 {
    public final ContentViewBinder kind;

    public ContentComposable(ContentViewBinder contentViewBinder) {
        this.kind = contentViewBinder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The body is skipped when the low two bits of the second argument are 2 and the composer
        // is skipping; a value of 6, for example, has low bits 2.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            this.kind.sharedState.Provide((kotlin.jvm.functions.Function2) V.b_2.b(-1848039459, new DraftBadgeContent(this.kind), composer), composer, 6);
        }
        return Fc.D_2.a;
    }

}
