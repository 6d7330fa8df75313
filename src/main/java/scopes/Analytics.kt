package scopes

/** kotlinx-coroutines' CoroutineScope, under the name that DeviceLinkingCommand gives it. */
typealias Analytics = kotlinx.coroutines.CoroutineScope
