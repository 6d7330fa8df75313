package app.location;

import Fc.D_2;

import Jc.d_2;

import Kc.a_2;

import com.allevan.core.location.conditions.LocationPermissionsCondition;

import re.P_2;
import re.V_2;
import re.h_2;
import re.i;
import re.k0_2;

import se.q_2;

/**
 * The kind picks the mode. 0 collects one upstream flow through a ConditionCollector, and any
 * other value combines an array of flows, so the types of both fields depend on kind.
 */
public final class ConditionRunner implements h_2 {
    public final int kind;
    public final Object $this$unsafeFlow;
   public final Object delegate;

    public ConditionRunner(int kind, Object flow, Object data) {
        this.kind = kind;
          this.$this$unsafeFlow = flow;
          this.delegate = data;
    }

    @Override
    public final Object c(i flowCollector, d_2 continuation) {
        Object obj;
        switch (this.kind) {
            case 0:
                ConditionCollector collector = new ConditionCollector<>(flowCollector, (LocationPermissionsCondition.LocationPermissionsConditionData) this.delegate);
                        Object result = ((k0_2) this.$this$unsafeFlow).c(collector, continuation);
                        // The suspension marker must go up unchanged; D_2.a is returned only once
                        // collection has finished.
                        if (result == a_2.COROUTINE_SUSPENDED) {
                            return result;
                        }
                return D_2.a;

            default:
                obj = q_2.a(continuation, V_2.s, new P_2( null, (CombineTransform) this.delegate), flowCollector, (h_2[]) this.$this$unsafeFlow);
                if (obj == a_2.COROUTINE_SUSPENDED) {
                    return obj;
                }
                return D_2.a;
        }

    }
}
