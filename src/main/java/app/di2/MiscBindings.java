/*
 * Holds five factories for a dependency container, chosen by the classId passed to the constructor
 * and dispatched in n. The factories read what they need from the BindingScope. The settings and
 * check-in factories also build intermediate objects themselves. The settings provider is built
 * from one object obtained through the resolved Context. The check-in counter is built from a
 * storage and repository chain around a chosen Context.
 */
package app.di2;

import Fc.D_2;

import app.common.ProjectUrlResolver;
import app.common.StorageProvider;

import Sc.p_2;

import Tc.H_2;

import android.content.Context;

import com.allevan.event.performers.conditions.IsInMyPerformersCondition;

import androidx.core.app.NotificationManagerCompat;

import java.util.Arrays;

import oe.C_2;
import oe.Q_2;

import binding.BindingScope;
import binding.LazyBinding;
import app.ui.widgets.CallbackAdapter;
import checkin.CheckInRepository;
import checkin.CheckInStorage;
import counters.CheckInCounter;
import app.device.DeviceInfo;
import schedule.MyScheduleFilter;
import parameters.BindingParams;
import placeholder.PlaceholderProvider;
import event.reminder.ReminderHandler;
import app.remotestate.RemoteStateStore;
import resolution.Resolution;
import schedule.item.flow.ScheduleRepository;
import myschedule.MyScheduleItemSelection;
import settings.PreferenceSource;
import settings.SecretsProvider;
import settings.SettingsProvider;

public final class MiscBindings implements p_2 {
   public final int classId;

   public MiscBindings(int classId) {
      this.classId = classId;
   }

   private static IsInMyPerformersCondition createCondition(BindingScope scope, BindingParams it) {
      // Uses the filter registered under the name "MyPerformers", the same name the counter
      // bindings use when building performer counters.
      MyScheduleFilter myPerformers = (MyScheduleFilter) Resolution.require(scope.resolve(H_2.a.b(MyScheduleFilter.class), "MyPerformers", new BindingParams(Arrays.copyOf(new Object[0], 0))));
      return new IsInMyPerformersCondition(myPerformers);
   }

   private static MyScheduleItemSelection createItemSelection(BindingScope scope, BindingParams it) {
      ScheduleRepository scheduleRepository = (ScheduleRepository) Resolution.require(scope.resolve(H_2.a.b(ScheduleRepository.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      RemoteStateStore remoteStateStore = (RemoteStateStore) Resolution.require(scope.resolve(H_2.a.b(RemoteStateStore.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      // Built directly around the scope instead of resolved now, so the ProjectUrlResolver lookup
      // is left to the LazyBinding rather than happening during this call.
      LazyBinding<ProjectUrlResolver> urlResolver = new LazyBinding<>(H_2.a.b(ProjectUrlResolver.class), scope, D_2.a);
      ReminderHandler reminderHandler = (ReminderHandler) Resolution.require(scope.resolve(H_2.a.b(ReminderHandler.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      return new MyScheduleItemSelection(scheduleRepository, remoteStateStore, urlResolver, reminderHandler);
   }

   private static SettingsProvider createSettingsProvider(BindingScope scope, BindingParams it) {
      Context context = (Context) Resolution.require(scope.resolve(H_2.a.b(Context.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      // All parts share the same preferences instance
      NotificationManagerCompat preferences = NotificationManagerCompat.from(context);
      // The four objects are passed to SettingsProvider by position, and each gets its own integer
      // as its second argument. Reordering them changes which wrapper receives which value.
      return new SettingsProvider(new StorageProvider(preferences, 3), new PreferenceSource(preferences, 0), new CallbackAdapter(preferences, 2), new SecretsProvider(preferences, 0));
   }

   private static PlaceholderProvider createPlaceholderProvider(BindingScope scope, BindingParams it) {
      // Returns a new PlaceholderProvider on every call, with no scope lookups.
      return new PlaceholderProvider();
   }

   private static CheckInCounter createCheckInCounter(BindingScope scope, BindingParams it) {
      ProjectUrlResolver urlResolver = (ProjectUrlResolver) Resolution.require(scope.resolve(H_2.a.b(ProjectUrlResolver.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      DeviceInfo deviceInfo = (DeviceInfo) Resolution.require(scope.resolve(H_2.a.b(DeviceInfo.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      Context context = (Context) Resolution.require(scope.resolve(H_2.a.b(Context.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      // Prefer the application context, falling back to the given one
      Context applicationContext = context.getApplicationContext();
      Context storageContext = applicationContext != null ? applicationContext : context;
      // The storage and the repository built from it are new on each call, so two CheckInCounter
      // instances made by this factory never share a repository.
      CheckInStorage storage = new CheckInStorage(storageContext);
      CheckInRepository repository = new CheckInRepository(storage);
      kotlinx.coroutines.CoroutineScope defaultScope = C_2.a(Q_2.b);
      return new CheckInCounter(urlResolver, deviceInfo, repository, defaultScope);
   }

   // classId selects which binding this instance creates
   @Override
   public final Object n(Object p0, Object p1) {
      // For example, classId 1 resolves a ScheduleRepository, a RemoteStateStore and a
      // ReminderHandler and returns a MyScheduleItemSelection.
      switch (this.classId) {
         case 0:
            return createCondition((BindingScope)p0, (BindingParams)p1);
         case 1:
            return createItemSelection((BindingScope)p0, (BindingParams)p1);
         case 2:
            return createSettingsProvider((BindingScope)p0, (BindingParams)p1);
         case 3:
            return createPlaceholderProvider((BindingScope)p0, (BindingParams)p1);
         // Handles classId 4 and every value outside 0 to 3.
         default:
            return createCheckInCounter((BindingScope)p0, (BindingParams)p1);
      }
   }
}
