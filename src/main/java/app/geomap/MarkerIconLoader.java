/*
 * Flow collector that turns each loaded image state for one map feature into a marker and adds it
 * to the map. It handles features whose style type is nativePin or dot. For these it picks marker
 * and glyph colors, then takes a bitmap from the view model's cache, keyed by style, colors, icon
 * and selection, or draws a new one. It then builds marker options at the feature's position.
 * AddPointToMapAction performs the add on the main dispatcher. A missing style, a missing type or
 * any other type adds nothing, and emit returns Unit.
 */
package app.geomap;

import kotlin.Unit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import app.ui4.ColorResolver;
import colors.ColorConversions;
import com.google.android.gms.internal.measurement.j0_2;
import com.allevan.interfacekit.color.Color;
import com.allevan.interfacekit.color.ColorCategory;
import com.allevan.maps.geomap.data.MapData;
import kotlin.coroutines.Continuation;
import app.device.DeviceInfo;
import dispatch.MainDispatcherLoader;
import androidx.core.graphics.drawable.DrawableKt;
import kotlinx.coroutines.flow.FlowCollector;
import app.imageservice.ImageState;
import collect.Intrinsics;
import app.locale.LocaleSettings;
import com.google.android.gms.maps.model.MarkerOptions;
import kotlinx.coroutines.CoroutineDispatcher;
import app.di.locator.ServiceLocator;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ui3.DpConverter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlinx.coroutines.Dispatchers;

/**
 * One collector serves one feature, and the fragment supplies context, view model and the current
 * selection on every emit.
 */
public final class MarkerIconLoader<T> implements FlowCollector {
    public final GeoMapFragment fragment;
    public final MapData.Feature feature;

    public MarkerIconLoader(GeoMapFragment fragment, MapData.Feature feature) {
        this.fragment = fragment;
        this.feature = feature;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        MapOverlay.PointOverlay pointOverlay;
        Object result;
        ImageState imageState = (ImageState) obj;
        GeoMapViewModel viewModel = this.fragment.getViewModel();
        Context context = this.fragment.requireContext();
        // May be null. Only the nativePin branch needs it, and that branch substitutes a resource
        // drawable.
        Drawable iconDrawable = imageState.drawable;
        MapData.Feature feature = this.feature;
        Intrinsics.checkNotNullParameter(feature, "feature");
        MapData.Style style = feature.properties.style;
        if (style != null) {
            String styleType = style.type;
            if (styleType != null) {
                Color color = style.color;
                int markerColor;
                // An explicit style color is used when present. Otherwise the marker key of the
                // current pin palette is resolved, with the defaults' content marker color passed
                // alongside.
                if (color != null) {
                    markerColor = ColorConversions.toArgb(color);
                } else {
                    ColorCategory pinColors = GeoMapColors.current.pin;
                    LocaleSettings localeSettings = ServiceLocator.container();
                    ArrayList keys = pinColors.keyPath("marker");
                    markerColor = ColorResolver.resolveColor(localeSettings, keys, ColorCategory.Companion.defaults().content.marker);
                }
                Color glyphStyleColor = style.glyphColor;
                int glyphColor;
                // The glyph color follows the same rule, using the glyph key and the defaults'
                // label glyph color.
                if (glyphStyleColor != null) {
                    glyphColor = ColorConversions.toArgb(glyphStyleColor);
                } else {
                    ColorCategory pinColors = GeoMapColors.current.pin;
                    LocaleSettings localeSettings = ServiceLocator.container();
                    ArrayList keys = pinColors.keyPath("glyph");
                    glyphColor = ColorResolver.resolveColor(localeSettings, keys, ColorCategory.Companion.defaults().label.glyph);
                }
                // A null selection never equals the feature, so a pin counts as unselected until
                // the flow holds that feature. The selected flag doubles pin and glyph sizes and
                // is part of the cache key, so selected and unselected pins get separate bitmaps.
                boolean isSelected = feature.equals(viewModel.markerRegistry.selection.getValue());
                // Rendered bitmaps are cached per style, so identical markers share one bitmap.
                MarkerStyleKey styleKey = new MarkerStyleKey(style.type, markerColor, glyphColor, style.icon, isSelected);
                // The key holds style.icon, not the loaded drawable. A bitmap drawn with the
                // fallback glyph is therefore not cached.
                LinkedHashMap cache = viewModel.bitmapCache;
                Bitmap bitmap = (Bitmap) cache.get(styleKey);
                if (bitmap != null) {
                    pointOverlay = new MapOverlay.PointOverlay(feature, bitmap);
                } else {
                    Bitmap markerBitmap;
                    // nativePin draws three layers: a white outline of the pin shape, a smaller
                    // fill in the marker color, and the glyph in the glyph color.
                    if (styleType.equals("nativePin")) {
                        if (iconDrawable == null) {
                            // Without a loaded icon, the glyph is drawn from the same resource as
                            // the pin shape.
                            iconDrawable = context.getResources().getDrawable(2131165321, null);
                            Intrinsics.checkNotNull(iconDrawable);
                        }
                        DeviceInfo deviceInfo = GeoMapConstants.platformInfo;
                        Drawable pinDrawable = context.getResources().getDrawable(2131165321, null);
                        Intrinsics.checkNotNull(pinDrawable);
                        // Worked sizes: if markerSizeDp gives 120 px and the pin is selected,
                        // pinSize is 240 and fillSize is 224. Drawn at 8 px, the fill leaves an 8
                        // px white rim on each side. With a glyph size of 60 doubled to 120,
                        // glyphOffset is 120 - 60 = 60, which centers the glyph.
                        int pinSize = ((Number) GeoMapConstants.markerSizeDp.getValue()).intValue() * (isSelected ? 2 : 1);
                        // The 16 is in raw pixels, not dp, so the rim stays 8 px at every screen
                        // density.
                        int fillSize = pinSize - 16;
                        int glyphSize = ((Number) GeoMapConstants.secondLazy.getValue()).intValue() * (isSelected ? 2 : 1);
                        int glyphOffset = (pinSize / 2) - (glyphSize / 2);
                        Bitmap outlineBitmap = DrawableKt.toBitmap(pinDrawable, pinSize, pinSize, null);
                        Paint outlinePaint = new Paint();
                        // -1 is opaque white as an ARGB int. SRC_ATOP keeps each drawable's alpha
                        // and replaces its color, so every layer keeps the drawable's shape.
                        outlinePaint.setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_ATOP));
                        Bitmap fillBitmap = DrawableKt.toBitmap(pinDrawable, fillSize, fillSize, null);
                        Paint fillPaint = new Paint();
                        fillPaint.setColorFilter(new PorterDuffColorFilter(markerColor, PorterDuff.Mode.SRC_ATOP));
                        Bitmap glyphBitmap = DrawableKt.toBitmap(iconDrawable, glyphSize, glyphSize, null);
                        Paint glyphPaint = new Paint();
                        glyphPaint.setColorFilter(new PorterDuffColorFilter(glyphColor, PorterDuff.Mode.SRC_ATOP));
                        int width = outlineBitmap.getWidth();
                        int height = outlineBitmap.getHeight();
                        Bitmap.Config config = outlineBitmap.getConfig();
                        // getConfig can return null. ARGB_8888 is then used so the canvas keeps an
                        // alpha channel.
                        if (config == null) {
                            config = Bitmap.Config.ARGB_8888;
                        }
                        // The output takes the size of the outline bitmap, so the outline fixes
                        // the marker size. The later layers are drawn on top in order.
                        markerBitmap = Bitmap.createBitmap(width, height, config);
                        Intrinsics.checkNotNullExpressionValue(markerBitmap, "createBitmap(...)");
                        Canvas canvas = new Canvas(markerBitmap);
                        canvas.drawBitmap(outlineBitmap, 0.0f, 0.0f, outlinePaint);
                        float f = 8;
                        canvas.drawBitmap(fillBitmap, f, f, fillPaint);
                        float offset = glyphOffset;
                        canvas.drawBitmap(glyphBitmap, offset, offset, glyphPaint);
                    } else if (styleType.equals("dot")) {
                        DeviceInfo deviceInfo = GeoMapConstants.platformInfo;
                        Drawable dotDrawable = context.getResources().getDrawable(2131165321, null);
                        Intrinsics.checkNotNull(dotDrawable);
                        int dotSize = DpConverter.dpToPx(12);
                        int fillSize = dotSize - 8;
                        Bitmap outlineBitmap = DrawableKt.toBitmap(dotDrawable, dotSize, dotSize, null);
                        Paint outlinePaint = new Paint();
                        outlinePaint.setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_ATOP));
                        Bitmap fillBitmap = DrawableKt.toBitmap(dotDrawable, fillSize, fillSize, null);
                        Paint fillPaint = new Paint();
                        fillPaint.setColorFilter(new PorterDuffColorFilter(markerColor, PorterDuff.Mode.SRC_ATOP));
                        int width = outlineBitmap.getWidth();
                        int height = outlineBitmap.getHeight();
                        Bitmap.Config config = outlineBitmap.getConfig();
                        if (config == null) {
                            config = Bitmap.Config.ARGB_8888;
                        }
                        markerBitmap = Bitmap.createBitmap(width, height, config);
                        Intrinsics.checkNotNullExpressionValue(markerBitmap, "createBitmap(...)");
                        Canvas canvas = new Canvas(markerBitmap);
                        canvas.drawBitmap(outlineBitmap, 0.0f, 0.0f, outlinePaint);
                        canvas.drawBitmap(fillBitmap, 4.0f, 4.0f, fillPaint);
                    } else {
                        // Any other style type yields no bitmap, so nothing is cached and no
                        // marker is added.
                        markerBitmap = null;
                    }
                    if (markerBitmap != null) {
                        // Only bitmaps that were actually rendered are cached, and a pin drawn with
                        // the fallback glyph is not, so a later loaded icon is drawn.
                        if (imageState.drawable != null || !styleType.equals("nativePin")) {
                            cache.put(styleKey, markerBitmap);
                        }
                        pointOverlay = new MapOverlay.PointOverlay(feature, markerBitmap);
                    } else {
                        pointOverlay = null;
                    }
                }
            } else {
                pointOverlay = null;
            }
        } else {
            pointOverlay = null;
        }
        if (pointOverlay == null) {
            result = Unit.INSTANCE;
        } else {
            MarkerOptions mapBuilder = new MarkerOptions();
            mapBuilder.icon(pointOverlay.icon);
            mapBuilder.position(feature.geometry.toLatLng());
            // Anchor 0.5, 0.5 centers the bitmap on the feature position.
            mapBuilder.anchor(0.5f,
                    0.5f);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // The options and overlay go to AddPointToMapAction, which runs on the main
            // dispatcher.
            result = j0_2.M(MainDispatcherLoader.dispatcher, new AddPointToMapAction(this.fragment, mapBuilder, pointOverlay, null), continuation);
            // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends, and any other
            // result becomes Unit.
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                result = Unit.INSTANCE;
            }
        }
        return result;
    }
}
