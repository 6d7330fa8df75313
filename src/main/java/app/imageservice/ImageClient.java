/*
 * Holds four function objects that forward to an image service: the drawable flow, the known
 * check, the availability check and the ratio lookup. Callers can then pass the lookups around
 * without holding the service itself. Equality, hashing and the text form are all computed over
 * exactly these four fields.
 */
package app.imageservice;

import app.ui.widgets.CallbackAdapter;

/** Bundles the image service lookups as function values. */
public final class ImageClient {

    public static final Companion Companion = new Companion();
    public final ImageDrawableAdapter getImageDrawable;
    public final ServiceLambda isImageKnown;
    public final CallbackAdapter isImageAvailable;
    public final ImageRatioAdapter getImageRatio;

    public ImageClient(ImageDrawableAdapter getImageDrawable, ServiceLambda isImageKnown, CallbackAdapter isImageAvailable, ImageRatioAdapter getImageRatio) {
        this.getImageDrawable = getImageDrawable;
        this.isImageKnown = isImageKnown;
        this.isImageAvailable = isImageAvailable;
        this.getImageRatio = getImageRatio;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageClient)) {
            return false;
        }
        ImageClient other = (ImageClient) obj;
        // Each field is compared with its own equals, so two clients are equal only when all four
        // function objects are equal; a null field would throw here instead of comparing false.
        return this.getImageDrawable.equals(other.getImageDrawable)
            && this.isImageKnown.equals(other.isImageKnown)
            && this.isImageAvailable.equals(other.isImageAvailable)
            && this.getImageRatio.equals(other.getImageRatio);
    }

    @Override
    public int hashCode() {
        // Folds the field hashes with multiplier 31 in the same field order that equals compares,
        // so equal clients hash alike.
        int result = this.getImageDrawable.hashCode();
        result = 31 * result + this.isImageKnown.hashCode();
        result = 31 * result + this.isImageAvailable.hashCode();
        result = 31 * result + this.getImageRatio.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ImageClient(getImageDrawable=" + this.getImageDrawable + ", isImageKnown=" + this.isImageKnown + ", isImageAvailable=" + this.isImageAvailable + ", getImageRatio=" + this.getImageRatio + ")";
    }

    public static final class Companion {
    }
}
