package app.deferredcommand

/**
 * The built [app.deferredcommand.DeferredCommandService], under the name that
 * ElvetixCheckInViewModel gives it.
 */
typealias CommandStateListener = app.deferredcommand.DeferredCommandService
