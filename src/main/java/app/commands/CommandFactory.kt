package app.commands

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.JsonElement

/**
 * A command bound under its CommandInfo.Key: given the command's params and the layout it runs
 * from, it runs and tells, as a flow, whether it could.
 */
interface CommandFactory {
    fun create(params: JsonElement?, store: Fragment?): Flow<Boolean>
}
