/*
 * Wraps a key, JSON value, scope and persistence flag into a RemoteStateEntry and saves it to the
 * given store.
 */
package com.allevan.core.remotestate;

import kotlinx.serialization.json.JsonElement;

import app.remotestate.RemoteStateStore;

public final class RemoteStates
{
    /**
     * The context goes to the store, not into the entry.
     */
    public static void putRemoteState(RemoteStateStore remoteStateStore, String key, JsonElement value, RemoteStateEntry.Scope kind, boolean isPersistent, String context)
    {
        remoteStateStore.saveRemoteState(new RemoteStateEntry(key, value, kind, isPersistent), context);
    }
}
