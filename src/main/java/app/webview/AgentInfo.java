/*
 * Value object for the app and OS details sent in the X-Mobile-Agent header. Equality and hashing
 * cover all four fields. toString calls contentVersion.getValue() on every call and formats
 * everything as semicolon-separated key=value pairs, with platform fixed to android.
 */
package app.webview;

import app.common.LazyValueSupplier;

import util.HashUtils;

public final class AgentInfo {
    public final String appId;
    public final String appVersion;
    public final String osVersion;
    public final LazyValueSupplier contentVersion;

    public AgentInfo(String appVersion, String appId, LazyValueSupplier contentVersion,
                     String osVersion) {
        this.appVersion = appVersion;
        this.appId = appId;
        this.contentVersion = contentVersion;
        this.osVersion = osVersion;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgentInfo)) {
            return false;
        }
        AgentInfo that = (AgentInfo) other;
        // contentVersion is compared with its own equals, not through getValue().
        if (!this.appVersion.equals(that.appVersion) || !this.appId.equals(that.appId) || !this.contentVersion.equals(that.contentVersion) || !this.osVersion.equals(that.osVersion)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Mixes the fields with multiplier 31, with HashUtils.combineHash folding in appId.
        return this.osVersion.hashCode() + ((this.contentVersion.hashCode() + HashUtils.combineHash(this.appId, this.appVersion.hashCode() * 31, 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "app-version=" + this.appVersion + "; app-id=" + this.appId + "; content-version=" + this.contentVersion.getValue() + "; platform=android; os-version=" + this.osVersion;
    }
}
