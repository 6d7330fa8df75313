/*
 * Factory whose result depends on the index chosen at construction. Index 0 gives 46 dp converted
 * to pixels, 1 a new main-looper Handler, 2 an enum serializer for CustomAnswerCondition.Method,
 * and 3 the default elevation shadow color. Any other index, negative ones included, gives the
 * default button fill color. Indexes 1 and 2 build a new object on every call.
 */
package app.geomap;

import android.os.Handler;
import android.os.Looper;

import com.allevan.interfacekit.color.ColorCategory;
import com.allevan.pelvalia.conditions.CustomAnswerCondition;

import java.lang.annotation.Annotation;

import functions.Factory;
import serialization.EnumSerializers;
import app.ui3.DpConverter;

public final class ConstantProvider implements Factory {
    public final int index;

    public ConstantProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return Integer.valueOf(DpConverter.dpToPx(46));
            case 1:
                return new Handler(Looper.getMainLooper());
            case 2:
                return EnumSerializers.createAnnotated("com.allevan.pelvalia.conditions.CustomAnswerCondition.Method", CustomAnswerCondition.Method.values(), new String[]{"equals", "contains"}, new Annotation[][]{null, null});
            case 3:
                return ColorCategory.Companion.defaults().elevation.shadow;
            default:
                return ColorCategory.Companion.defaults().fill.button;
        }
    }
}
