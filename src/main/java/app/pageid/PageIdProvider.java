/*
 * Declares how a screen exposes its page analytics value and how a child fragment reaches a parent
 * that acts as a PageHost. PageIdUtils adds two helpers. One builds the error reported when no
 * page id exists, and the other finds the host through the fragment's parent.
 */
package app.pageid;

import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

import app.onboarding4.OnboardingRecipe;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsEvent;

public interface PageIdProvider {
    final class PageIdUtils {
        /**
         * Builds the exception but does not throw it, leaving that to callers; the message uses
         * the runtime class's simple name.
         */
        public static NoSuchElementException pageIdUnavailable(PageIdProvider provider) {
            return new NoSuchElementException("PageId isn't available for " + provider.getClass().getSimpleName());
        }

        /**
         * Returns null when the parent layout (the fragment's parent) is not a PageHost, so callers
         * must handle null.
         */
        public static PageHost getHost(Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "$receiver");
            // A fragment with no parent gets null here, which fails the instanceof check and so
            // also returns null.
            Fragment layout = fragment.getParentFragment();
            if (layout instanceof PageHost) {
                return (PageHost) layout;
            }
            return null;
        }
    }

    AnalyticsEvent getPageId();

    interface PageHost {
        OnboardingRecipe getLayout();

        void applyState(String value, boolean enabled);
    }
}
