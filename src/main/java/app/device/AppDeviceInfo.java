/*
 * Reads app and device details once at construction and serves them through `DeviceInfo`. Version
 * name and code come from the package manager, and manufacturer and model come from `Build`. Any
 * failure during construction is rethrown unchanged through `sneakyThrow`.
 */
package app.device;

import android.content.pm.PackageInfo;
import android.os.Build;

import com.allevan.app.KibaApplication;

public final class AppDeviceInfo implements DeviceInfo {
    /**
     * Field initializers run before the constructor body, so the SDK level is set even if the
     * lookups below fail.
     */
    public final int sdkVersion = Build.VERSION.SDK_INT;
    public final String versionName;
    public final int versionCode;
    public final String manufacturer;
    public final String model;

    public AppDeviceInfo(KibaApplication context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String name = packageInfo.versionName;
            // A package without a version name reports "unspecified" instead of null.
            if (name == null) {
                name = "unspecified";
            }
            this.versionName = name;
            PackageInfo packageInfo2 = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The cast keeps only the low 32 bits of the long code, where Android stores
            // `versionCode`; `versionCodeMajor` lives in the high bits.
            this.versionCode = (int) packageInfo2.getLongVersionCode();
            String manufacturer = Build.MANUFACTURER;
            Tc.m_2.d(manufacturer, "MANUFACTURER");
            this.manufacturer = manufacturer;
            String model = Build.MODEL;
            Tc.m_2.d(model, "MODEL");
            this.model = model;
        } catch (Throwable thrown) {
            // This lets the checked exception from `getPackageInfo` leave the constructor without
            // a `throws` clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getManufacturer() {
        return this.manufacturer;
    }

    @Override
    public int getSdkVersion() {
        return this.sdkVersion;
    }

    @Override
    public String getVersionName() {
        return this.versionName;
    }

    @Override
    public int getVersionCode() {
        return this.versionCode;
    }

    @Override
    public String getModel() {
        return this.model;
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
