/*
 * Static values for map drawing, computed once when the class loads. They are the device info
 * resolved from the service locator, a default typeface chosen by SDK level, and two Lazy sizes
 * read by MarkerIconLoader.
 */
package app.geomap;

import kotlin.Lazy;
import kotlin.Unit;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import app.tabbar.TabBarDefaultsSupplier;

import com.google.android.gms.internal.measurement.j0_2;
import app.device.DeviceInfo;
import collect.Reflection;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;
import app.di.binding.BindingParams;
import parsing.DateParser;
import kotlin.reflect.KClass;
import app.di.locator.ServiceLocator;

import java.util.Arrays;

public final class GeoMapConstants {
    public static final DeviceInfo platformInfo;

    @SuppressLint({"NewApi"})
    public static final Typeface boldTypeface;
    public static final Lazy markerSizeDp;
    public static final Lazy secondLazy;

    static {
        // Class loading depends on ServiceLocator resolving DeviceInfo. A failure here becomes an
        // ExceptionInInitializerError on first use.
        LocaleSettings localeSettings = ServiceLocator.container();
        Object[] args = new Object[0];
        Unit dependency = Unit.INSTANCE;
        KClass kClass = Reflection.factory.getOrCreateKotlinClass(DeviceInfo.class);
        BindingParams bindingParams = new BindingParams(Arrays.copyOf(args, 0));
        // DeviceInfo is resolved by its Kotlin class with an empty BindingParams. The typeface
        // choice below reads its SDK version, so it must be assigned first.
        platformInfo = (DeviceInfo) DateParser.unwrap(((LocaleManager) localeSettings).resolve(kClass, dependency, bindingParams));
        // Weight 600 needs the API 28 create overload. Older versions get Typeface.BOLD, which is
        // bold weight.
        boldTypeface = platformInfo.getSdkVersion() >= 28 ? Typeface.create(Typeface.DEFAULT, 600, false) : Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        // Despite its name, markerSizeDp yields pixels, because ConstantProvider index 0 returns
        // dpToPx(46).
        markerSizeDp = j0_2.C(new ConstantProvider(0));
        // secondLazy supplies the glyph size that MarkerIconLoader centers inside the pin.
        secondLazy = j0_2.C(new TabBarDefaultsSupplier(1));
    }
}
