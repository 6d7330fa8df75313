/*
 * Pairs a mutable RootViewConfiguration, null until assigned, with a shared flow created by
 * e0_2.b(6).
 */
package app.assembly;

import com.allevan.interfacekit.rootview.RootViewConfiguration;

import kotlinx.coroutines.flow.MutableSharedFlow;
import re.e0_2;

public final class RootViewConfigurationHolder {
    public RootViewConfiguration configuration;
    public final MutableSharedFlow stateFlow = e0_2.b(6);
}
