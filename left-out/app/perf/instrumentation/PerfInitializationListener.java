/*
 * Runs when startup initialization finishes and looks up the FirebasePerformance component of the
 * default FirebaseApp. If that lookup fails because the app is not yet initialized, it logs a
 * warning instead of throwing.
 */
package app.perf.instrumentation;

import startup.InitializationCallbacks;

import perflogging.AndroidLogger;

import firebase.FirebaseApp;

public final class PerfInitializationListener implements InitializationCallbacks.Listener {

  public static final AndroidLogger LOGGER = AndroidLogger.getInstance();

  @Override
  public final void onInitialized() {
    try {
      AndroidLogger logger = FirebasePerformance.logger;
      FirebasePerformance performance = FirebaseApp.getInstance().get(FirebasePerformance.class);
    } catch (IllegalStateException ex) {
      LOGGER.warn(
          "FirebaseApp is not initialized. Firebase Performance will not be collecting any performance metrics until initialized. %s",
          new Object[]{ex});
    }
  }
}
