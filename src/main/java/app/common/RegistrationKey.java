package app.common;

import localstorage.LocalStorage;

/**
 * The local storage service ({@link ProjectUrlResolver}) under the name the binding factories,
 * ConcreteLocationManager and LocationPermissionController give it: the storage root and the
 * project's own node under it.
 */
public interface RegistrationKey {
    /** The storage root. */
    LocalStorage getContext();

    /** The storage of the project's own values. */
    LocalStorage getStorage();

    /** The project's own node: its configuration's storage. */
    ProjectConfig getProjectConfig();
}
