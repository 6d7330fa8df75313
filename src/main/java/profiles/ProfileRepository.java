package profiles;

/**
 * The user's profile as the service binder hands it to {@link providers.ProfileProvider}. The
 * profile's own module names no binding of it yet, so nothing reads it.
 */
public interface ProfileRepository {
}
