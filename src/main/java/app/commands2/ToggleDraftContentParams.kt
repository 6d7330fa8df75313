package app.commands2

import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The params of the draft content toggle: [on] turns draft content on with [passcode], or off.
 */
@Serializable
data class ToggleDraftContentParams(
    val on: Boolean,
    val passcode: String? = null,
) : ConditionParameter<ToggleDraftContentParams> {
    override fun serializer(): KSerializer<ToggleDraftContentParams> = Companion.serializer()
}
