/*
 * Pairs a recorded Picture with its RectF bounds; both start out null.
 */
package app.svg;

import android.graphics.Picture;
import android.graphics.RectF;

public final class PictureResult {
    public Picture picture;
    public RectF bounds;
}
