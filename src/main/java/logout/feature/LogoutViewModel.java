/*
 * ViewModel for the logout screen that only holds the four collaborators handed to its
 * constructor: a Repository, an ActionStore, a RegistrationHandler and a RootLayoutFactory.
 * Nothing in this class reads them after construction.
 */
package logout.feature;

import repository.Repository;

import app.store.ActionStore;

import app.registration.RegistrationHandler;

import app.assembly.RootLayoutFactory;

import androidx.lifecycle.ViewModel;

public final class LogoutViewModel extends ViewModel {
    public final RegistrationHandler analyticsTracker;
    public final RootLayoutFactory featureFlags;
    public final Repository repository;
    public final ActionStore session;

    public LogoutViewModel(Repository repository, ActionStore session, RegistrationHandler analyticsTracker, RootLayoutFactory featureFlags) {
        this.repository = repository;
        this.session = session;
        this.analyticsTracker = analyticsTracker;
        this.featureFlags = featureFlags;
    }
}
