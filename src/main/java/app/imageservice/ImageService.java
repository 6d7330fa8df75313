package app.imageservice;

import com.allevan.core.asset.recipe.Asset;

import kotlinx.coroutines.flow.Flow;

/**
 * Looks up images by name: whether they are known or available, their ratio and their drawable.
 */
public interface ImageService {

    boolean isImageKnown(String imageId);

    boolean isImageAvailable(String imageId);

    Float getImageRatio(String imageId, Asset.Format.Type format);

    /**
     * Returns a Flow rather than a drawable. ImageDrawableAdapter hands it on unchanged.
     */
    Flow getImageDrawable(String imageId, boolean needsScale, boolean keepOriginalSize, Asset.Format.Type formatType);
}
