/*
 * Writes fixed app and device facts into a RemoteStateStore as app-scoped entries. The carrier
 * name is read only once, at construction, from the SIM operator, so a later SIM change shows up
 * only in a new instance. Equality and hashing use the telephony manager and device info, and the
 * carrier is left out of both.
 */
package remotestate;

import Ee.h_2;

import Tc.m_2;

import android.telephony.TelephonyManager;

import com.allevan.core.remotestate.RemoteStateEntry;
import com.allevan.core.remotestate.RemoteStates;

import app.remotestate.RemoteStateStore;

import app.device.DeviceInfo;

import kotlinx.serialization.json.JsonPrimitive;

public final class AppRemoteStateEntry {

    public final TelephonyManager telephonyManager;
    public final DeviceInfo buildConfig;
    public final String carrier;

    public AppRemoteStateEntry(TelephonyManager telephonyManager, DeviceInfo buildConfig) {
        m_2.e(buildConfig, "buildConfig");
        this.telephonyManager = telephonyManager;
        this.buildConfig = buildConfig;
        String simOperatorName;
        // A missing TelephonyManager and a null operator name both lead to an empty carrier, so
        // carrier is never null.
        if (telephonyManager != null) {
            simOperatorName = telephonyManager.getSimOperatorName();
        } else {
            simOperatorName = null;
        }
        this.carrier = simOperatorName == null ? "" : simOperatorName;
    }

    public final void fillRemoteState(RemoteStateStore store) {
        JsonPrimitive primitive = h_2.c("android");
        RemoteStateEntry.Scope scope = RemoteStateEntry.Scope.APP;
        // All five entries use the APP scope with the same trailing false and null arguments.
        RemoteStates.putRemoteState(store, "platform", primitive, scope, false, null);
        RemoteStates.putRemoteState(store, "app_version", h_2.c("5.0.0"), scope, false, null);
        RemoteStates.putRemoteState(store, "carrier", h_2.c(carrier), scope, false, null);
        DeviceInfo buildConfig = this.buildConfig;
        // The device entry is the manufacturer and model joined by one space, for example "Maker"
        // and "M1" give "Maker M1".
        RemoteStates.putRemoteState(store, "device", h_2.c(buildConfig.getManufacturer() + " " + buildConfig.getModel()), scope, false, null);
        // The SDK level is stored as decimal text, for example 34 becomes "34".
        RemoteStates.putRemoteState(store, "os_version", h_2.c(String.valueOf(buildConfig.getSdkVersion())), scope, false, null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppRemoteStateEntry)) {
            return false;
        }
        AppRemoteStateEntry other = (AppRemoteStateEntry) o;
        // Only the two fields checked here decide equality, and that matches the inputs hashCode
        // uses.
        if (!m_2.a(telephonyManager, other.telephonyManager)) {
            return false;
        }
        if (!m_2.a(buildConfig, other.buildConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1561302631 is "5.0.0".hashCode() * 31, the share of the fixed app version.
        int result = (1561302631 + (telephonyManager == null ? 0 : telephonyManager.hashCode())) * 31;
        return buildConfig.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "AppRemoteStateEntry(appVersion=5.0.0, telephonyManager=" + telephonyManager + ", buildConfig=" + buildConfig + ")";
    }
}
