/*
 * Holds the suspended state of the repository's fetchTickets call: the value it resumes with, a
 * label, and slots typed for a repository and a DateTimeFormatter. On resume it stores the value,
 * sets the sign bit of label (Kotlin's resumed-call flag) and calls fetchTickets again with this
 * object.
 */
package app.ticketing.showclix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.time.format.DateTimeFormatter;

@DebugMetadata(c = "com.allevan.ticketing.providers.showclix.repository.ConcreteShowclixMemberRepository", f = "ConcreteShowclixMemberRepository.kt", l = {61}, m = "fetchTickets")
public final class FetchTicketsContinuation extends ContinuationImpl {
    public ConcreteShowclixMemberRepository L$0;
    public DateTimeFormatter L$1;
    public Object result;
    public final ConcreteShowclixMemberRepository this$0;
    public int label;

    public FetchTicketsContinuation(ConcreteShowclixMemberRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchTickets(null, this);
    }
}
