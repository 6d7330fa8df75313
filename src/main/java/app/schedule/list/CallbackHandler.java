/*
 * A one-argument callback whose behavior is picked by the kind fixed at construction; target holds
 * the object it acts on and the argument comes at call time. Kinds 0 to 2 turn a tap into an
 * action dispatched to a view model. Kind 0 toggles a schedule item into or out of My Schedule,
 * kind 1 forwards a list item's favorite action and kind 2 sends TappedMyInterests. Kind 3 applies
 * the target string to a semantics receiver. Any other kind handles a view click on the ad
 * onboarding screen. Every branch returns the same D_2.a value.
 */
package app.schedule.list;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import Fc.D_2;

import Sc.l_2;

import Tc.m_2;

import kotlin.reflect.KProperty;

import android.view.View;

import app.list.favorites.ListEntry;
import app.list.favorites.TappedMyInterests;
import app.list.ui.ListScreenState;
import app.onboarding.ad.AdOnboardingFragment;
import app.store.ActionStore;

import com.allevan.event.scheduleItem.viewmodel.ScheduleAction.User.TappedAddToMySchedule;
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction.User.TappedRemoveFromMySchedule;
import com.allevan.event.scheduleItem.viewmodel.ScheduleListItem;
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel;
import com.allevan.interfacekit.list.viewmodel.ListAction;
import com.allevan.interfacekit.list.viewmodel.ListViewModel;
import com.allevan.interfacekit.navigation.route.RouteNavigator;
import com.allevan.interfacekit.onboarding.ads.AdOnboardingLayoutData;

import metrics.MetricsListener;

import java.time.ZonedDateTime;

public final class CallbackHandler implements l_2 {
    /**
     * Chooses the branch in f. Values 0 to 3 are separate cases, and every other value falls to
     * the ad onboarding branch, so target must have the type that branch casts to.
     */
    public final int kind;
    public final Object target;

    public CallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object f(Object argument) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                KProperty[] delegatedProperties = ScheduleListFragment.$$delegatedProperties;
                ScheduleListItem.ScheduleItem2 scheduleItem = (ScheduleListItem.ScheduleItem2) argument;
                m_2.e(scheduleItem, "it");
                ScheduleListViewModel viewModel = ((ScheduleListFragment) target).getViewModel();
                ZonedDateTime startTime = scheduleItem.timeSlot.getStartDate();
                String name = scheduleItem.name;
                m_2.e(name, "name");
                boolean isInMySchedule = scheduleItem.isInMySchedule;
                long itemId = scheduleItem.itemId;
                ActionStore actionStore = viewModel.getActions();
                // isInMySchedule picks the action. An item already in My Schedule dispatches a
                // removal, otherwise an addition, and both carry the id, name and start time.
                if (isInMySchedule) {
                    actionStore.dispatch(new TappedRemoveFromMySchedule(itemId, name, startTime));
                } else {
                    actionStore.dispatch(new TappedAddToMySchedule(itemId, name, startTime));
                }
                return D_2.a;
            case 1:
                KProperty[] listDelegatedProperties = ListScreenState.$$delegatedProperties;
                ListEntry.ListItem listItem = (ListEntry.ListItem) argument;
                m_2.e(listItem, "it");
                ListViewModel listViewModel = ((ListScreenState) target).getViewModel();
                ListAction action = listItem.onFavoriteTapAction;
                m_2.e(action, "action");
                listViewModel.getSource().dispatch(action);
                return D_2.a;
            case 2:
                ((ListViewModel) target).getSource().dispatch(new TappedMyInterests(((Boolean) argument).booleanValue()));
                return D_2.a;
            case 3:
                m_2.e((SemanticsPropertyReceiver) argument, "$this$semantics");
                // Here target must be a String, and the receiver is checked before use.
                E0.y_2.d((SemanticsPropertyReceiver) argument, (String) target);
                return D_2.a;
            default:
                View view = (View) argument;
                AdOnboardingFragment.Companion companion = AdOnboardingFragment.Companion;
                m_2.e(view, "it");
                AdOnboardingFragment adOnboardingFragment = (AdOnboardingFragment) target;
                ((MetricsListener) adOnboardingFragment.sessionTracker.getValue()).track(adOnboardingFragment.new ShownEvent());
                String route = ((AdOnboardingLayoutData) adOnboardingFragment.getData2()).route;
                // The shown event is tracked on every click, but navigation to the route and
                // navigateNext run only when the layout data has a route.
                if (route != null) {
                    ((RouteNavigator) adOnboardingFragment.navigationRouter.getValue()).navigate(null, route);
                    adOnboardingFragment.navigateNext();
                }
                return D_2.a;
        }
    }
}
