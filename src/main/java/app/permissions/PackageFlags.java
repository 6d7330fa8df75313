/*
 * Wraps GET_PERMISSIONS in the PackageInfoFlags type that the API 33+ getPackageInfo overload
 * takes.
 */
package app.permissions;

import android.content.pm.PackageManager;

public final class PackageFlags {
    public static PackageManager.PackageInfoFlags getPermissionsFlags() {
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS);
    }

}
