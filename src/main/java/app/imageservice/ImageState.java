/*
 * Four final subclasses, Loading, Placeholder, Failure and Success, mark the stage an image is in,
 * while only the base class stores the drawable. A consumer can show the drawable of any state
 * without checking the subtype, as SetupMenuItemCoroutine does.
 */
package app.imageservice;

import android.graphics.drawable.Drawable;

/**
 * Loading state of an image, carrying the drawable to show for it.
 */
public abstract class ImageState {
    public final Drawable drawable;

    public ImageState(Drawable drawable) {
        this.drawable = drawable;
    }

    public static final class Loading extends ImageState {
        public Loading(Drawable drawable) {
            super(drawable);
        }
    }

    public static final class Placeholder extends ImageState {
        public Placeholder(Drawable drawable) {
            super(drawable);
        }
    }

    public static final class Failure extends ImageState {
        public Failure(Drawable drawable) {
            super(drawable);
        }
    }

    public static final class Success extends ImageState {
        public Success(Drawable drawable) {
            super(drawable);
        }
    }
}
