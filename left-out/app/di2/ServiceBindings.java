/*
 * Builds six kinds of objects for a dependency container, with one factory per instance chosen by
 * the integer given at construction. The container calls n with a BindingScope and BindingParams,
 * and n switches on classId and hands both to a private static factory. Most factories pull each
 * collaborator from the scope with resolve, pass the result through Resolution.require, cast it
 * and feed the results to a constructor. The view model factory instead resolves from the
 * container returned by CoreServices.localeSettings(). The argument holder factory builds only
 * from the params' argument array.
 */
package app.di2;

import Fc.D_2;

import app.common.ProjectUrlResolver;

import Sc.p_2;

import Tc.H_2;

import android.content.Context;

import java.util.Arrays;

import app.schedule2.ScheduleDetailSource;

import mf.C_2;

import oe.B_2;
import oe.Q_2;

import app.files.ContentHandler;

import api.ApiFactory;
import args.ArgumentHolder;
import binding.BindingScope;
import binding.LazyBinding;
import com.allevan.interfacekit.navigation.route.RouteResolver;
import app.deferredcommand.CommandStateListener;
import config.ConfigApi;
import container.DependencyContainerImpl;
import content.ContentApi;
import core.CoreServices;
import filters.MyScheduleFilter;
import app.performers3.PerformerFlowBuilder;
import localization.LocalizationService2;
import logging.GeofenceLogger;
import notifications.NotificationDispatcher;
import parameters.BindingParams;
import app.performers2.PerformerRepository;
import reader.LayoutReader;
import reader.SettingsReader;
import app.registration.RegistrationHandler;
import remote.RemoteStateRepository;
import resolution.Resolution;
import schedule.item.flow.ScheduleRepository;
import app.secrets.SecretsHolder;
import service.ServiceProvider;
import session.SessionStore;
import settings.SettingsProvider;
import signature.SignatureApi;
import app.ota.api.SignatureGeneratorClient;
import store.ScheduleStore;
import app.tasks.DelayedTaskFactory;
import background.TimedFlowSource;
import viewmodel.AppViewModel;

public final class ServiceBindings implements p_2 {
   /**
    * Final and set once in the constructor, so an instance keeps the same factory for its whole
    * life.
    */
   public final int classId;

   /**
    * Any int is accepted; values other than 0 to 4 are not rejected but route to the view model
    * factory in n.
    */
   public ServiceBindings(int classId) {
      this.classId = classId;
   }

   /**
    * Nothing is constructed here: the resolved C_2 object's b method is called with
    * ServiceProvider.class, and its return value is cast to ServiceProvider.
    */
   private static ServiceProvider createServiceProvider(BindingScope scope, BindingParams it) {
      C_2 factory = (C_2) Resolution.require(scope.resolve(H_2.a.b(C_2.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      return (ServiceProvider) factory.b(ServiceProvider.class);
   }

   /**
    * All six collaborators come from the same scope. MyScheduleFilter is looked up under the name
    * "MySchedule", so a filter registered under another name is not picked up. Constructor
    * arguments follow the resolution order.
    */
   private static ScheduleDetailSource createScheduleDetailSource(BindingScope scope, BindingParams it) {
      ScheduleRepository scheduleRepository = (ScheduleRepository) Resolution.require(scope.resolve(H_2.a.b(ScheduleRepository.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      TimedFlowSource timedFlowSource = (TimedFlowSource) Resolution.require(scope.resolve(H_2.a.b(TimedFlowSource.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      DelayedTaskFactory delayedTaskFactory = (DelayedTaskFactory) Resolution.require(scope.resolve(H_2.a.b(DelayedTaskFactory.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      MyScheduleFilter mySchedule = (MyScheduleFilter) Resolution.require(scope.resolve(H_2.a.b(MyScheduleFilter.class), "MySchedule", new BindingParams(Arrays.copyOf(new Object[0], 0))));
      LayoutReader layoutReader = (LayoutReader) Resolution.require(scope.resolve(H_2.a.b(LayoutReader.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      SettingsReader settingsReader = (SettingsReader) Resolution.require(scope.resolve(H_2.a.b(SettingsReader.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      return new ScheduleDetailSource(scheduleRepository, timedFlowSource, delayedTaskFactory, mySchedule, layoutReader, settingsReader);
   }

   /**
    * The three MyScheduleFilter values share one class and differ only by the names "MySchedule",
    * "MyActivities" and "MyPerformers", so each must be registered under its own name for this
    * factory to get distinct filters.
    */
   private static PerformerFlowBuilder createPerformerFlowBuilder(BindingScope scope, BindingParams it) {
      PerformerRepository performerRepository = (PerformerRepository) Resolution.require(scope.resolve(H_2.a.b(PerformerRepository.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      ScheduleStore scheduleStore = (ScheduleStore) Resolution.require(scope.resolve(H_2.a.b(ScheduleStore.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      LocalizationService2 localizationService = (LocalizationService2) Resolution.require(scope.resolve(H_2.a.b(LocalizationService2.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      MyScheduleFilter mySchedule = (MyScheduleFilter) Resolution.require(scope.resolve(H_2.a.b(MyScheduleFilter.class), "MySchedule", new BindingParams(Arrays.copyOf(new Object[0], 0))));
      MyScheduleFilter myActivities = (MyScheduleFilter) Resolution.require(scope.resolve(H_2.a.b(MyScheduleFilter.class), "MyActivities", new BindingParams(Arrays.copyOf(new Object[0], 0))));
      MyScheduleFilter myPerformers = (MyScheduleFilter) Resolution.require(scope.resolve(H_2.a.b(MyScheduleFilter.class), "MyPerformers", new BindingParams(Arrays.copyOf(new Object[0], 0))));
      SettingsReader settingsReader = (SettingsReader) Resolution.require(scope.resolve(H_2.a.b(SettingsReader.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      LayoutReader layoutReader = (LayoutReader) Resolution.require(scope.resolve(H_2.a.b(LayoutReader.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      // SettingsReader is resolved before LayoutReader, but the constructor takes layoutReader
      // before settingsReader; both are passed by position, so keep this order when editing.
      return new PerformerFlowBuilder(performerRepository, scheduleStore, localizationService, mySchedule, myActivities, myPerformers, layoutReader, settingsReader);
   }

   private static NotificationDispatcher createNotificationDispatcher(BindingScope scope, BindingParams it) {
      SettingsProvider settingsProvider = (SettingsProvider) Resolution.require(scope.resolve(H_2.a.b(SettingsProvider.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      RemoteStateRepository remoteStateRepository = (RemoteStateRepository) Resolution.require(scope.resolve(H_2.a.b(RemoteStateRepository.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      // The SignatureApi is not resolved directly: an ApiFactory is resolved, its create method is
      // called with null, and the result is cast.
      SignatureApi signatureApi = (SignatureApi) ((ApiFactory) Resolution.require(scope.resolve(H_2.a.b(ApiFactory.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))))).create(null);
      SignatureGeneratorClient signatureGeneratorClient = (SignatureGeneratorClient) Resolution.require(scope.resolve(H_2.a.b(SignatureGeneratorClient.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      SecretsHolder secretsHolder = (SecretsHolder) Resolution.require(scope.resolve(H_2.a.b(SecretsHolder.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      ContentHandler contentHandler = (ContentHandler) Resolution.require(scope.resolve(H_2.a.b(ContentHandler.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      // Resolved lazily by the dispatcher when first needed
      LazyBinding urlResolver = new LazyBinding<>(H_2.a.b(ProjectUrlResolver.class), scope, D_2.a);
      Context context = (Context) Resolution.require(scope.resolve(H_2.a.b(Context.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      // Looked up by the name "singleThreadScope" as B_2, whereas defaultScope on the next line
      // comes from a direct call and not from the scope.
      B_2 singleThreadScope = (B_2) Resolution.require(scope.resolve(H_2.a.b(B_2.class), "singleThreadScope", new BindingParams(Arrays.copyOf(new Object[0], 0))));
      te.f_2 defaultScope = oe.C_2.a(Q_2.b);
      GeofenceLogger geofenceLogger = (GeofenceLogger) Resolution.require(scope.resolve(H_2.a.b(GeofenceLogger.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      // Eleven arguments are passed by position. urlResolver goes in as the LazyBinding itself,
      // not as a resolved ProjectUrlResolver.
      return new NotificationDispatcher(settingsProvider, remoteStateRepository, signatureApi, signatureGeneratorClient, secretsHolder, contentHandler, urlResolver, context, singleThreadScope, defaultScope, geofenceLogger);
   }

   /**
    * Makes a shallow copy of params.args at the same length, so the holder does not share the
    * array object with the params. For example, three args give a new three-element array holding
    * the same three references, and zero args give an empty array. A null args field fails with
    * NullPointerException at args.length.
    */
   private static ArgumentHolder createArgumentHolder(BindingScope scope, BindingParams params) {
      Object[] args = params.args;
      Object[] copy = Arrays.copyOf(args, args.length);
      return new ArgumentHolder(copy);
   }

   /**
    * The given scope is not consulted. Each of the eight dependencies is created through the
    * container returned by CoreServices.localeSettings(), cast to DependencyContainerImpl, so what
    * this view model receives is decided by that container rather than by the scope the caller
    * passed.
    */
   private static AppViewModel createViewModel(BindingScope scope, BindingParams it) {
      ContentApi contentApi = (ContentApi) Resolution.require(((DependencyContainerImpl) CoreServices.localeSettings()).create(H_2.a.b(ContentApi.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      ConfigApi configApi = (ConfigApi) Resolution.require(((DependencyContainerImpl) CoreServices.localeSettings()).create(H_2.a.b(ConfigApi.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      LocalizationService2 localizationService = (LocalizationService2) Resolution.require(((DependencyContainerImpl) CoreServices.localeSettings()).create(H_2.a.b(LocalizationService2.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      ProjectUrlResolver urlResolver = (ProjectUrlResolver) Resolution.require(((DependencyContainerImpl) CoreServices.localeSettings()).create(H_2.a.b(ProjectUrlResolver.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      SessionStore sessionStore = (SessionStore) Resolution.require(((DependencyContainerImpl) CoreServices.localeSettings()).create(H_2.a.b(SessionStore.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      RouteResolver routeResolver = (RouteResolver) Resolution.require(((DependencyContainerImpl) CoreServices.localeSettings()).create(H_2.a.b(RouteResolver.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      RegistrationHandler registrationHandler = (RegistrationHandler) Resolution.require(((DependencyContainerImpl) CoreServices.localeSettings()).create(H_2.a.b(RegistrationHandler.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      CommandStateListener commandStateListener = (CommandStateListener) Resolution.require(((DependencyContainerImpl) CoreServices.localeSettings()).create(H_2.a.b(CommandStateListener.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      // Constructor order differs from resolution order: registrationHandler comes fourth, ahead
      // of urlResolver.
      return new AppViewModel(contentApi, configApi, localizationService, registrationHandler, urlResolver, sessionStore, routeResolver, commandStateListener);
   }

   // classId selects which binding this instance creates
   @Override
   public final Object n(Object p0, Object p1) {
      // p0 and p1 are cast to BindingScope and BindingParams in every case, so other types throw
      // ClassCastException. For example, classId 3 builds a NotificationDispatcher and classId 4
      // returns an ArgumentHolder.
      switch (this.classId) {
         case 0:
            return createPerformerFlowBuilder((BindingScope)p0, (BindingParams)p1);
         case 1:
            return createServiceProvider((BindingScope)p0, (BindingParams)p1);
         case 2:
            return createScheduleDetailSource((BindingScope)p0, (BindingParams)p1);
         case 3:
            return createNotificationDispatcher((BindingScope)p0, (BindingParams)p1);
         case 4:
            return createArgumentHolder((BindingScope)p0, (BindingParams)p1);
         // Reached by 5 and by every id outside 0 to 4, including negatives, so classId 9 also
         // yields an AppViewModel.
         default:
            return createViewModel((BindingScope)p0, (BindingParams)p1);
      }
   }
}
