package remotestate

/** The built [app.remotestate.RemoteStateStore], under the name that MainActivityBase gives it. */
typealias AppLifecycleObserver = app.remotestate.RemoteStateStore
