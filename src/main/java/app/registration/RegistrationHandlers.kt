@file:JvmName("RegistrationHandlers")

package app.registration

import app.network.prepare.PrepareResult
import com.allevan.pelvalia.registration.model.RegistrationLayoutData

/** The registration page of [data] prepared by the handler: its address and the cookies to set. */
suspend fun RegistrationHandler.prepare(data: RegistrationLayoutData): PrepareResult = resolveLayout(data) as PrepareResult
