/*
 * Holds the state of one fetchAndDispatchAsync call on a ConcreteAttendeeService across
 * suspensions. Resuming through q stores the result, sets the highest bit of flags and calls
 * fetchAndDispatchAsync again with this object.
 */
package app.attendee;

import Lc.c_2;
import Lc.e_2;

import app.common.AttendeeRequest;

@e_2(c = "com.allevan.pelvalia.services.attendee.ConcreteAttendeeService", f = "ConcreteAttendeeService.kt", l = {81, 82}, m = "fetchAndDispatchAsync")
public final class FetchAndDispatchContinuation extends c_2 {
   public ConcreteAttendeeService attendeeService;
   public String attendeeId;
   public AttendeeRequest request;
   public Object value;
   public Object result;
    public final ConcreteAttendeeService service;
    public int flags;

    public FetchAndDispatchContinuation(ConcreteAttendeeService service, c_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object q(Object result) {
       this.result = result;
        // The bitwise OR leaves the other bits of flags as they were.
        this.flags |= Integer.MIN_VALUE;
        return ConcreteAttendeeService.fetchAndDispatchAsync(this.service, this);
    }
}
