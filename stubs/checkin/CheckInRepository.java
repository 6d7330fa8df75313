// Stand-in: the check-in repository that the default kind of app.di2.MiscBindings builds over the
// check-in storage. No file of the program holds it and nothing builds that kind.
package checkin;

public final class CheckInRepository {
    public final CheckInStorage storage;

    public CheckInRepository(CheckInStorage storage) {
        this.storage = storage;
    }
}
