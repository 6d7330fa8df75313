/*
 * Lifecycle-observing contract for the remote state store: getStateFlow returns a Json, and
 * saveRemoteState takes an entry plus a map version string.
 */
package app.remotestate;

import com.allevan.core.remotestate.RemoteStateEntry;

import kotlinx.serialization.json.Json;

public interface RemoteStateStore extends androidx.lifecycle.DefaultLifecycleObserver {

    Json getStateFlow();

    void saveRemoteState(RemoteStateEntry value, String mapVersion);
}
