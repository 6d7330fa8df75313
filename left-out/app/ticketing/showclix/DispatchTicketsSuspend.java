/*
 * Runs as a two-argument coroutine body that turns the fetched Showclix tickets into a
 * DispatchedShowclixTickets value, encodes it to JSON and stores it in the repository's
 * RemoteStateStore under the key "showclix" at project scope. The constructor captures the
 * repository and the ticket list. invoke builds a fresh copy through o and runs invokeSuspend on
 * it, which does all the work in one pass with no suspension point.
 */
package app.ticketing.showclix;

import app.remotestate.RemoteStateStore;
import com.allevan.core.remotestate.RemoteStateEntry;
import com.allevan.core.remotestate.RemoteStates;
import com.allevan.ticketing.providers.showclix.DispatchedShowclixTickets;
import com.allevan.ticketing.providers.showclix.Ticket;
import com.allevan.ticketing.providers.showclix.data.ShowclixFetchedTickets;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.Json;
import oe.B_2;

@DebugMetadata(c = "com.allevan.ticketing.providers.showclix.repository.ConcreteShowclixMemberRepository$fetchTickets$3$1", f = "ConcreteShowclixMemberRepository.kt", l = {}, m = "invokeSuspend")
public final class DispatchTicketsSuspend extends SuspendLambda implements Function2 {
    // Tickets captured at construction; invokeSuspend reads them once, in list order, and never
    // changes the list.
    public final ArrayList<ShowclixFetchedTickets.Ticket> $fetchedTickets;
    public final ConcreteShowclixMemberRepository this$0;

    public DispatchTicketsSuspend(ConcreteShowclixMemberRepository repository, ArrayList<ShowclixFetchedTickets.Ticket> arrayList, Continuation continuation) {
        super(2, continuation);
        this.this$0 = repository;
        this.$fetchedTickets = arrayList;
    }

    @Override
    public final Continuation o(Continuation continuation, Object obj) {
        return new DispatchTicketsSuspend(this.this$0, this.$fetchedTickets, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        B_2 scope = (B_2) obj;
        // Each call works on a new instance, so runs share only the captured repository and list;
        // o does not keep the scope argument.
        return ((DispatchTicketsSuspend) o((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RemoteStateStore remoteStateStore = this.this$0.settings;
        ArrayList<ShowclixFetchedTickets.Ticket> arrayList = this.$fetchedTickets;
        // The capacity matches the input, so 3 fetched tickets give a list with capacity 3; the
        // default of 10 is used only for inputs that are not collections.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (ShowclixFetchedTickets.Ticket ticket : arrayList) {
            String str = ticket.name;
            String str2 = ticket.startDate;
            // A ticket without a start date still produces a Ticket, with an empty date, so the
            // output has exactly one entry per fetched ticket.
            if (str2 == null) {
                str2 = "";
            }
            arrayList2.add(new Ticket(str, str2));
        }
        DispatchedShowclixTickets dispatchedShowclixTickets = new DispatchedShowclixTickets(arrayList2);
        RemoteStateEntry.Scope entryScope = RemoteStateEntry.Scope.PROJECT;
        Json stateFlow = remoteStateStore.getStateFlow();
        // The store's own Json instance does the encoding; an empty ticket list is still encoded
        // and stored.
        RemoteStates.putRemoteState(remoteStateStore, "showclix", stateFlow.encodeToJsonElement(DispatchedShowclixTickets.Companion.serializer(), dispatchedShowclixTickets), entryScope, false, null);
        return Unit.INSTANCE;
    }
}
