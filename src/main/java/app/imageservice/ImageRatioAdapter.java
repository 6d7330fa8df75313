/*
 * Exposes ImageService.getImageRatio as a two-argument function, casting the arguments to an image
 * name and a format type.
 */
package app.imageservice;

import com.allevan.core.asset.recipe.Asset;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ImageRatioAdapter implements Function2 {
    public final ImageService service;

    public ImageRatioAdapter(ImageService service) {
        this.service = service;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        String name = (String) p1;
        Asset.Format.Type format = (Asset.Format.Type) p2;
        // Only the name is checked for null; a null format is handed on to the service.
        Intrinsics.checkNotNullParameter(name, "name");
        return this.service.getImageRatio(name, format);
    }
}
