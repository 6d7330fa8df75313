/*
 * Supplies a new single-threaded scheduled executor on every get call, returned untyped.
 */
package app.metrics;

import inject.Provider;

import java.util.concurrent.Executors;

public final class ExecutorSupplier implements Provider {
    @Override
    public final Object get() {
        return Executors.newSingleThreadScheduledExecutor();
    }
}
