/*
 * Holds the services the composed content needs and binds them to a ComposeView. bindView sets a
 * composable body built from this binder, then passes the lifecycle scope and a SetOverlayOn for
 * this binder to j0_2.A. The body, made of ContentComposable and DraftBadgeContent, reads the
 * repository's content flow inside the ThemeProvider held here.
 */
package app.ui3;

import androidx.compose.ui.platform.ComposeView;

import app.common.ProjectUrlResolver;
import app.draftcontent.DraftContentManager;
import app.files.ContentSource;
import com.google.android.gms.internal.measurement.j0_2;
import com.allevan.interfacekit.navigation.route.RouteNavigator;
import localization.LocalizationService2;
import themeui.ThemeProvider;

public final class ContentViewBinder implements ComposeContentBinder {
    public final ContentSource repository;
    public final DraftContentManager settings;
    public final RouteNavigator router;
    public final LocalizationService2 tracker;
    public final ThemeProvider sharedState;
    public final ProjectUrlResolver colorProvider;

    public ContentViewBinder(ContentSource contentSource, DraftContentManager draftContentManager, RouteNavigator router, LocalizationService2 localizationService2, ThemeProvider themeProvider, ProjectUrlResolver projectUrlResolver) {
        this.repository = contentSource;
        this.settings = draftContentManager;
        this.router = router;
        this.tracker = localizationService2;
        // ThemeProvider whose Provide wraps everything ContentComposable composes.
        this.sharedState = themeProvider;
        this.colorProvider = projectUrlResolver;
    }

    @Override
    public final void bindView(ComposeView composeView, androidx.lifecycle.LifecycleCoroutineScope lifecycleScope) {
        Tc.m_2.e(composeView, "view");
        ContentComposable content = new ContentComposable(this);
        composeView.setContent((kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(1360151109, true, content));
        // Runs only after setContent, so the view already has its composition when SetOverlayOn is
        // created.
        j0_2.A(lifecycleScope, null, null, new SetOverlayOn(this), 3);
    }

}
