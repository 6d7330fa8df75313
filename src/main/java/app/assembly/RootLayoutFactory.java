/*
 * Declares creating a root layout for a fragment manager with an onboarding flag, and launching an
 * update through a Continuation.
 */
package app.assembly;

import kotlin.coroutines.Continuation;

import androidx.fragment.app.FragmentManager;

import app.list.favorites.SwitchingFlow;

public interface RootLayoutFactory {

    SwitchingFlow createRootLayout(FragmentManager layout, boolean onboarding);

    Object launchUpdate(Continuation switchingFlow);
}
