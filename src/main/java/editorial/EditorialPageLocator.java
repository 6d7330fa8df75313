/*
 * Maps an editorial page name to a file URI under a base folder, after passing the name through
 * the localization service.
 */
package editorial;

import Tc.m_2;

import android.net.Uri;

import java.io.File;

import localization.LocalizationService2;

public final class EditorialPageLocator implements EditorialPageRepository {
    public final LocalizationService2 localizationService;
    public String basePath;

    public EditorialPageLocator(LocalizationService2 localizationService) {
        m_2.e(localizationService, "localizationService");
        this.localizationService = localizationService;
    }

    @Override
    public final void setBasePath(String path) {
        basePath = path;
    }

    @Override
    public final Uri resolveUri(String editorialPageFileName) {
        m_2.e(editorialPageFileName, "editorialPageFileName");
        final String path = basePath;
        // Until setBasePath is called with a non-null path, every lookup returns null.
        final File basePathFile = path != null ? new File(path) : null;
        if (basePathFile == null) {
            return null;
        }
        final String localizedName = localizationService.localize(editorialPageFileName);
        final File file = new File(basePathFile, localizedName != null ? localizedName : editorialPageFileName);
        // Only the localized name is tried. With base /pages and page about.html localized to
        // about_de.html, a missing /pages/about_de.html returns null even if about.html exists.
        return file.exists() ? Uri.fromFile(file) : null;
    }
}
