// Stand-in: the check-in counter that the default kind of app.di2.MiscBindings builds. No file of
// the program holds it and nothing builds that kind; it keeps what it is built over.
package counters;

import app.common.ProjectUrlResolver;
import app.device.DeviceInfo;

import checkin.CheckInRepository;

import kotlinx.coroutines.CoroutineScope;

public final class CheckInCounter {
    public final ProjectUrlResolver urlResolver;
    public final DeviceInfo deviceInfo;
    public final CheckInRepository repository;
    public final CoroutineScope scope;

    public CheckInCounter(ProjectUrlResolver urlResolver, DeviceInfo deviceInfo, CheckInRepository repository, CoroutineScope scope) {
        this.urlResolver = urlResolver;
        this.deviceInfo = deviceInfo;
        this.repository = repository;
        this.scope = scope;
    }
}
