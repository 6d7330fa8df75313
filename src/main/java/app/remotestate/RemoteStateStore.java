package app.remotestate;

import com.allevan.core.remotestate.RemoteStateEntry;

import json.Json;

public interface RemoteStateStore extends androidx.lifecycle.q_2 {

    Json getStateFlow();

    /**
     * Saves value tagged with mapVersion.
     */
    void saveRemoteState(RemoteStateEntry value, String mapVersion);
}
