/*
 * Builds a FirebasePerformance from seven dependencies, each taken from its own injected provider.
 * The constructor only stores the providers. None of them is read until get(), so dependencies are
 * resolved at call time, and every call to get() constructs a new FirebasePerformance. The casts
 * in get() fix the type each provider must return; a provider that yields anything else fails with
 * ClassCastException at that point.
 */
package app.perf.instrumentation;

import config.ConfigProvider;
import configsource.RemoteConfigProvider;
import support.FirebaseAppProvider;

import inject.Provider;

import sessions.AwaitAllKt;

import shared.ClockProvider;

import values.ConfigValue;

import installproviders.InstallationsProvider;

import installations.Installations;

import clock.Clock;

import core.CoreServices;

import firebase.FirebaseApp;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class PerfInstanceProvider implements Provider {
  /**
   * The firebaseAppProvider field and the six fields below it are held unchanged for the life of
   * this provider and are read only inside get().
   */
  public final FirebaseAppProvider firebaseAppProvider;
  public final ConfigProvider configProvider;
  public final InstallationsProvider installationsProvider;
  public final RemoteConfigProvider remoteConfigProvider;
  public final CoreServices coreServices;
  public final ClockProvider clockProvider;
  public final AwaitAllKt sessionManagerProvider;

  public PerfInstanceProvider(
    FirebaseAppProvider firebaseAppProvider,
    ConfigProvider configProvider,
    InstallationsProvider installationsProvider,
    RemoteConfigProvider remoteConfigProvider,
    CoreServices coreServices,
    ClockProvider clockProvider,
    AwaitAllKt sessionManagerProvider
  ) {
    this.firebaseAppProvider = firebaseAppProvider;
    this.configProvider = configProvider;
    this.installationsProvider = installationsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.coreServices = coreServices;
    this.clockProvider = clockProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Resolves the providers in constructor order and passes the values positionally to
   * FirebasePerformance. Two of the values share the type ConfigValue, so swapping configProvider
   * and remoteConfigProvider would still compile but would hand each value to the wrong parameter.
   */
  @Override
  public final Object get() {
    FirebaseApp app = (FirebaseApp) this.firebaseAppProvider.get();
    ConfigValue provider = (ConfigValue) this.configProvider.get();
    Installations installationsApi = (Installations) this.installationsProvider.get();
    ConfigValue remoteConfigComponent = (ConfigValue) this.remoteConfigProvider.get();
    // The value from coreServices is used as the RemoteConfigManager argument; anything else
    // throws ClassCastException.
    RemoteConfigManager configResolver = (RemoteConfigManager) this.coreServices.get();
    Clock clock = (Clock) this.clockProvider.get();
    SessionManager sessionManager = (SessionManager) this.sessionManagerProvider.get();
    return new FirebasePerformance(
      app,
      provider,
      installationsApi,
      remoteConfigComponent,
      configResolver,
      clock,
      sessionManager
    );
  }
}
