/*
 * Exposes ImageService.getImageDrawable as a four-argument function: the arguments are cast to the
 * id, two flags and a format type, in that order, and passed on.
 */
package app.imageservice;

import com.allevan.core.asset.recipe.Asset;

import kotlin.jvm.functions.Function4;

public final class ImageDrawableAdapter implements Function4 {
    public final ImageService service;

    public ImageDrawableAdapter(ImageService service) {
        this.service = service;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return this.service.getImageDrawable(
            (String) p1,
            (Boolean) p2,
            (Boolean) p3,
            (Asset.Format.Type) p4);
    }
}
