/*
 * Flow whose collect does one of two things, selected by kind. Kind 0 wraps the downstream
 * collector in a ConditionCollector with the location permissions condition data held in delegate,
 * then collects the StateFlow held in $this$unsafeFlow. Any other kind passes the continuation,
 * V_2.s, a P_2 built from the delegate function, the collector and the flow array to q_2.a.
 */
package app.location;

import Fc.D_2;

import kotlin.coroutines.Continuation;

import Kc.a_2;

import com.allevan.core.location.conditions.LocationPermissionsCondition;

import re.P_2;
import re.V_2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

import se.q_2;

public final class ConditionRunner implements Flow {
    public final int kind;
    public final Object $this$unsafeFlow;
   public final Object delegate;

    public ConditionRunner(int kind, Object flow, Object data) {
        this.kind = kind;
          this.$this$unsafeFlow = flow;
          this.delegate = data;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object obj;
        switch (this.kind) {
            case 0:
                ConditionCollector collector = new ConditionCollector<>(flowCollector, (LocationPermissionsCondition.LocationPermissionsConditionData) this.delegate);
                        Object result = ((StateFlow) this.$this$unsafeFlow).collect(collector, continuation);
                        // A suspension marker is returned unchanged so that the caller suspends
                        // too; once collection completes, collect returns D_2.a.
                        if (result == a_2.COROUTINE_SUSPENDED) {
                            return result;
                        }
                return D_2.a;

            default:
                obj = q_2.a(continuation, V_2.s, new P_2( null, (kotlin.Function) this.delegate), flowCollector, (Flow[]) this.$this$unsafeFlow);
                if (obj == a_2.COROUTINE_SUSPENDED) {
                    return obj;
                }
                return D_2.a;
        }

    }
}
