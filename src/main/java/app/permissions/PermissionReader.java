/*
 * Reads the permissions the running app's own package requests. The SDK level comes from a
 * DeviceInfo resolved out of the ServiceLocator container. At 33 or above, the PackageInfoFlags
 * overload of getPackageInfo is used with GET_PERMISSIONS; below that, the int overload is used
 * with the value 4096. Any exception leaves unwrapped.
 */
package app.permissions;

import app.device.DeviceInfo;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import app.di.binding.BindingParams;

import app.di.locator.ServiceLocator;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.reflect.KClass;

import app.log.Logger2;

import util.DateParser;

import Tc.H_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.List;

public final class PermissionReader {
    /**
     * Lint's NewApi warning is silenced because the API 33 overload is only reached when the
     * resolved SDK version is 33 or more.
     */
    @SuppressLint("NewApi")
    public static final List<String> getRequestedPermissions(Context context) {
        try {
            // Starts as the empty list and is replaced only when the package info lists requested
            // permissions, so a package requesting none yields an empty list, never null.
            List list = EmptyList.INSTANCE;
            LocaleSettings localeSettings = ServiceLocator.container();
            Object[] args = new Object[0];
            Unit qualifier = Unit.INSTANCE;
            KClass deviceInfoClass = H_2.a.getOrCreateKotlinClass(DeviceInfo.class);
            BindingParams params = new BindingParams(Arrays.copyOf(args, 0));
            // DeviceInfo is resolved by KClass with the Unit qualifier and empty BindingParams;
            // the container is cast to LocaleManager, so it must be one.
            PackageInfo info = ((DeviceInfo) DateParser.unwrap(((LocaleManager) localeSettings).resolve(deviceInfoClass, qualifier, params))).getSdkVersion() >= 33
                    ? context.getPackageManager().getPackageInfo(context.getPackageName(), PackageFlags.getPermissionsFlags())
                    : context.getPackageManager().getPackageInfo(context.getPackageName(), 4096);
            try {
                if (false) {
                    throw (PackageManager.NameNotFoundException) null;
                }
                String[] requestedPermissions = info.requestedPermissions;
                if (requestedPermissions != null) {
                    list = ArraysKt.toList(requestedPermissions);
                }
            } catch (PackageManager.NameNotFoundException e) {
                LocaleManager localeManager = (LocaleManager) ServiceLocator.container();
                Logger2.logError(localeManager.logger, "Error getting manifest permissions", e, new Object[0], 2);
            }
            return list;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as NameNotFoundException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown whatever its
        // type; the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
