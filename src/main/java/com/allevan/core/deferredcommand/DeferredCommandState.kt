package com.allevan.core.deferredcommand

import kotlinx.serialization.Serializable

/**
 * A command kept until it can run: the key of its handler and what the handler needs to run it.
 */
@Serializable
data class DeferredCommandState(
    val key: DeferredCommandKey,
    val payload: ByteArray? = null,
)
