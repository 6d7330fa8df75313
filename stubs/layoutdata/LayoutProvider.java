// Stand-in: the layout data provider that the default kind of app.di2.CounterBindings builds over
// the layout data's local storage and the single-thread scope. No file of the program holds it and
// nothing builds that kind; it keeps the two it is built over.
package layoutdata;

import app.common.ProjectUrlResolver;

import kotlinx.coroutines.CoroutineScope;

public final class LayoutProvider {
    public final ProjectUrlResolver localStorage;
    public final CoroutineScope scope;

    public LayoutProvider(ProjectUrlResolver localStorage, CoroutineScope scope) {
        this.localStorage = localStorage;
        this.scope = scope;
    }
}
