package app.assembly;

import Lc.SuspendLambda;

import M1.J_2;

import app.list.favorites.SwitchingFlow;

/**
 * Implementations return a SwitchingFlow for the given host and onboarding flag.
 */
public interface RootLayoutFactory {

    SwitchingFlow createRootLayout(J_2 layout, boolean onboarding);

    Object launchUpdate(SuspendLambda switchingFlow);
}
