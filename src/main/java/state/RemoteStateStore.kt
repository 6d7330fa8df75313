package state

/**
 * AndroidX's Fragment, under the name that ConcreteCommandExecutor and PresentAppStoreCommand give
 * it.
 */
typealias RemoteStateStore = androidx.fragment.app.Fragment
