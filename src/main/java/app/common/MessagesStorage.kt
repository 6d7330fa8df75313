package app.common

import app.remotestate.RemoteStateStorage
import com.allevan.core.remotestate.RemoteStateEntry
import localstorage.LocalStorageProperty

/**
 * The remote-state messages kept at the storage root, outside every project's node.
 */
class MessagesStorage(val remoteStateEntries: LocalStorageProperty<List<RemoteStateEntry>>)

fun messagesStorage(root: InstallationIdStore): MessagesStorage = MessagesStorage(RemoteStateStorage(root).messages)
