/*
 * Contract for a recipe that yields a configuration Fragment, its OnboardingSequence and a way to
 * store a page.
 */
package app.onboarding4;

import androidx.fragment.app.Fragment;
import app.viewmodel.ViewModelHolder;

/**
 * The OnboardingRecipe provides the onboarding configuration and sequence.
 */
public interface OnboardingRecipe {
    /**
     * Loading can fail with ViewModelHolder.Loader.LoadException, which callers must handle.
     */
    Fragment fetchConfiguration() throws ViewModelHolder.Loader.LoadException;

    OnboardingSequence getSequence();

    void storePage(final ViewModelHolder viewModelHolder, final String saveTriggerId, boolean swiped);
}
