package app.ticketing;

import ticketingproviders.TicketingProvider;

import androidx.lifecycle.ViewModel;

import collect.Intrinsics;

import concurrency.BackgroundContext;

import flows.StateFlowsKt;
import flows.StateHolder;

/**
 * Holds the tickets scan state for the screen.
 */
public final class DrareNoViewModel extends ViewModel {
    public final TicketingProvider ticketingProvider;
    public final BackgroundContext backgroundContext;
    public final StateHolder mutableState;
    public final StateHolder state;

    public DrareNoViewModel(TicketingProvider ticketingProvider, BackgroundContext backgroundContext) {
        Intrinsics.checkNotNullParameter(ticketingProvider, "ticketingProvider");
        Intrinsics.checkNotNullParameter(backgroundContext, "backgroundCoroutineContext");
        this.ticketingProvider = ticketingProvider;
        this.backgroundContext = backgroundContext;
        StateHolder stateFlow = StateFlowsKt.StateFlow(6);
        // The state starts as a Success with a null ticket list, not as an Error.
        stateFlow.setValue(new DrareNoResult.Success(null));
        this.mutableState = stateFlow;
        // Both fields refer to the same holder, so a write through either one is seen through the
        // other.
        this.state = this.mutableState;
    }
}
