package app.assembly;

import androidx.fragment.app.FragmentManager;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implementations return a SwitchingFlow for the given host and onboarding flag.
 */
public interface RootLayoutFactory {

    Flow createRootLayout(FragmentManager layout, boolean onboarding);

    Object launchUpdate(Continuation switchingFlow);
}
