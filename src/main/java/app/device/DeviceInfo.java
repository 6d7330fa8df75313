/*
 * Read-only view of the app version and device hardware details.
 */
package app.device;

public interface DeviceInfo {
    String getManufacturer();

    int getSdkVersion();

    String getVersionName();

    int getVersionCode();

    String getModel();
}
