package host

/** AndroidX's Fragment, under the name that DeviceLinkingCommand gives it. */
typealias RemoteStateStore = androidx.fragment.app.Fragment
