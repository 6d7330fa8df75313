package app.imageservice;

import com.allevan.core.asset.recipe.Asset;

import flow.ValueFlow;

/**
 * Looks up images by name: whether they are known or available, their ratio and their drawable.
 */
public interface ImageService {

    boolean isImageKnown(String imageId);

    boolean isImageAvailable(String imageId);

    Float getImageRatio(String imageId, Asset.Format.Type format);

    /**
     * Returns a ValueFlow rather than a drawable. ImageDrawableAdapter hands it on unchanged.
     */
    ValueFlow getImageDrawable(String imageId, boolean needsScale, boolean keepOriginalSize, Asset.Format.Type formatType);
}
