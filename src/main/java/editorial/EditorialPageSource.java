package editorial;

import android.net.Uri;

/** Provider of resources related to editorial pages. */
public interface EditorialPageSource {

    /** Setup base path. */
    void setBasePath(String basePath);

    /** Resolve an URI for page identified by given `editorialPageFileName`, or null if the page file does not exist. */
    Uri resolveUri(String editorialPageFileName);
}
