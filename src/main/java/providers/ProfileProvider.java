package providers;

import profiles.ProfileRepository;

/**
 * Gives the user's profile from its repository; the service binder's kind 2 builds it.
 */
public final class ProfileProvider {
    public final ProfileRepository repository;

    public ProfileProvider(ProfileRepository repository) {
        this.repository = repository;
    }
}
