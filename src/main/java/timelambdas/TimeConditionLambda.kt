package timelambdas

import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import app.util.unwrap
import app.conditions.JsonCondition
import com.allevan.core.conditions.TimeCondition
import timezone.TimeZoneSource

/**
 * The binding of the time condition: a new TimeCondition over the zone the program's time zone
 * source gives. [kind] numbers the binding among the program's condition bindings.
 */
class TimeConditionLambda(val kind: Int) : Function2<BindingResolver, BindingParams, JsonCondition> {
    override fun invoke(scope: BindingResolver, params: BindingParams): JsonCondition =
        TimeCondition(unwrap(scope.resolve(TimeZoneSource::class, Unit, BindingParams())) as TimeZoneSource)
}
