/*
 * Acts as a factory chosen by an integer id: n takes the binding scope as its first argument and
 * returns a new object for ids 0 to 3, and every other id falls through to the default case. Each
 * dependency is resolved, passed through DateParser.unwrap and then cast. Case 3 resolves from the
 * container returned by CoreServices.getLocaleSettings instead of from the given scope. The second
 * argument of n is not read.
 */
package app.modules;

import Fc.D_2;

import Sc.p_2;

import Tc.H_2;

import android.content.Context;

import bindings.BindingParams;

import com.allevan.event.dao.RoomDatabaseHelper;
import com.allevan.maps.locationlist.LocationListFeature;

import container.DefaultDependencyContainer;

import core.CoreServices;

import app.files.ContentHandler;
import app.files.ContentSource;

import geofence.GeofenceLogger;

import myschedule.RemoveFromMyActivitiesAutomation;

import kotlinx.coroutines.CoroutineScope;
import oe.C_2;
import oe.Q_2;

import profiles.ProfileRepository;

import providers.ProfileProvider;

import schedule.item.flow.ScheduleRepository;

import schedule.MyScheduleFilter;

import scope.BindingScope;

import util.DateParser;

public final class ServiceBinder implements p_2 {
    /**
     * Set once at construction and selects the switch case in n; AutomationBindings passes 0.
     */
    public final int classId;

    public ServiceBinder(int i) {
        this.classId = i;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        BindingScope bindingScope = (BindingScope) obj;
        switch (this.classId) {
            case 0:
                // The two MyScheduleFilter lookups differ only by their qualifier, "MyActivities"
                // and then "MySchedule", and are passed in that order; swapping the strings would
                // swap the filters the automation receives.
                return new RemoveFromMyActivitiesAutomation((MyScheduleFilter) DateParser.unwrap(bindingScope.resolve(H_2.a.b(MyScheduleFilter.class), "MyActivities", new BindingParams(new Object[0]))), (MyScheduleFilter) DateParser.unwrap(bindingScope.resolve(H_2.a.b(MyScheduleFilter.class), "MySchedule", new BindingParams(new Object[0]))), (ScheduleRepository) DateParser.unwrap(bindingScope.resolve(H_2.a.b(ScheduleRepository.class), D_2.a, new BindingParams(new Object[0]))), C_2.a(Q_2.b), (GeofenceLogger) DateParser.unwrap(bindingScope.resolve(H_2.a.b(GeofenceLogger.class), D_2.a, new BindingParams(new Object[0]))));
            case 1:
                return new LocationListFeature();
            case 2:
                return new ProfileProvider((ProfileRepository) DateParser.unwrap(bindingScope.resolve(H_2.a.b(ProfileRepository.class), D_2.a, new BindingParams(new Object[0]))));
            case 3:
                // Context and the CoroutineScope qualified "singleThreadScope" come from the
                // container cast to DefaultDependencyContainer, so this case works only if that
                // cast holds.
                return new RoomDatabaseHelper((Context) DateParser.unwrap(((DefaultDependencyContainer) CoreServices.getLocaleSettings()).resolve(H_2.a.b(Context.class), D_2.a, new BindingParams(new Object[0]))), (CoroutineScope) DateParser.unwrap(((DefaultDependencyContainer) CoreServices.getLocaleSettings()).resolve(H_2.a.b(CoroutineScope.class), "singleThreadScope", new BindingParams(new Object[0]))));
            default:
                // Every id outside 0 to 3 lands here, for example 4 or -1, resolving a
                // ContentSource and casting it to ContentHandler.
                return (ContentHandler) DateParser.unwrap(bindingScope.resolve(H_2.a.b(ContentSource.class), D_2.a, new BindingParams(new Object[0])));
        }
    }
}
