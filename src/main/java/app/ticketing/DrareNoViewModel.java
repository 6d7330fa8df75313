/*
 * Keeps a ticket provider, a background dispatcher and a state flow of DrareNoResult. The flow
 * starts as Success with null tickets, and state exposes that same flow object.
 */
package app.ticketing;

import ticketproviders.TicketProvider;

import androidx.lifecycle.ViewModel;

import collect.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DrareNoViewModel extends ViewModel {
    public final TicketProvider ticketingProvider;
    public final CoroutineDispatcher backgroundContext;
    public final MutableSharedFlow mutableState;
    public final MutableSharedFlow state;

    public DrareNoViewModel(TicketProvider ticketingProvider, CoroutineDispatcher backgroundContext) {
        Intrinsics.checkNotNullParameter(ticketingProvider, "ticketingProvider");
        Intrinsics.checkNotNullParameter(backgroundContext, "backgroundCoroutineContext");
        this.ticketingProvider = ticketingProvider;
        this.backgroundContext = backgroundContext;
        // The value given here is replaced at once by setValue, so the first value observers see
        // is Success(null).
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(6);
        stateFlow.setValue(new DrareNoResult.Success(null));
        this.mutableState = stateFlow;
        // Both fields point to one flow, so values written through mutableState reach anyone
        // collecting state.
        this.state = this.mutableState;
    }
}
