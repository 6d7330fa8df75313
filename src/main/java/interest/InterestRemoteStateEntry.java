/*
 * Types interest data as a RemoteStateEntry, passing its string, JSON value and flag unchanged to
 * the parent constructor.
 */
package interest;

import com.allevan.core.remotestate.RemoteStateEntry;

import kotlinx.serialization.json.JsonElement;

public final class InterestRemoteStateEntry extends RemoteStateEntry {
    public InterestRemoteStateEntry(String str, JsonElement jsonElementF, boolean z) {
        super(str, jsonElementF, z);
    }
}
