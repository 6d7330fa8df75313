/*
 * Turns each Boolean it receives into an emission on the wrapped collector: the authorizer
 * parameter when true, null when false.
 */
package widgets.index

import kotlinx.coroutines.flow.FlowCollector
import metadata.flow.ConditionParameter

public class AuthorizedWidgetsFlow(
    private val flow: FlowCollector<ConditionParameter?>,
    private val authorizer: ConditionParameter,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A false value still emits null, so each Boolean always produces exactly one downstream
        // emission.
        if (value) this.flow.emit(this.authorizer) else this.flow.emit(null)
    }

}
