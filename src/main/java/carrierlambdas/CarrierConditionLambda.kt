package carrierlambdas

import android.content.Context
import android.telephony.TelephonyManager
import app.conditions.JsonCondition
import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import app.util.unwrap
import com.allevan.core.conditions.CarrierCondition

/**
 * The binding of the carrier condition: a new CarrierCondition for the SIM's operator name, or ""
 * when the device has no telephony or no operator. [kind] numbers the binding among the program's
 * condition bindings.
 */
class CarrierConditionLambda(val kind: Int) : Function2<BindingResolver, BindingParams, JsonCondition> {
    override fun invoke(scope: BindingResolver, params: BindingParams): JsonCondition {
        val context = unwrap(scope.resolve(Context::class, Unit, BindingParams())) as Context
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return CarrierCondition(telephony?.simOperatorName ?: "")
    }
}
