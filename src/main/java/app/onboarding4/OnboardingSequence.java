package app.onboarding4;

import com.allevan.interfacekit.onboarding.pages.OnboardingPageInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The OnboardingSequence defines the list of onboarding pages to be shown.
 *
 * @property pages The pages of the sequence.
 */
public final class OnboardingSequence {
    /**
     * No constructor shown assigns pages. It must be set before findPosition, equals or hashCode
     * is called, or those methods throw NullPointerException.
     */
    public ArrayList pages;

    // Not meant to be called; always throws.
    public OnboardingSequence() {
        throw null;
    }

    /**
     * The int argument is ignored, and pages is left unset.
     */
    public OnboardingSequence(final int ignored) {
    }

    // Find the sequence position data of the given page; the selected page is -1 when it is not in the sequence.
    public OnboardingSequenceViewData findPosition(final String onboardingPageId) {
        // A null id throws before the list is read.
        Intrinsics.checkNotNullParameter(onboardingPageId, "onboardingPageId");
        final int size = this.pages.size();
        final Iterator<OnboardingPageInfo> iterator = this.pages.iterator();
        int n = 0;
        while (iterator.hasNext()) {
            // With duplicate ids the first match wins. Items are cast to OnboardingPageInfo, so
            // other element types throw. For pages [a, b, c], "b" gives (3, 1).
            if (Intrinsics.areEqual(iterator.next().id, onboardingPageId)) {
                return new OnboardingSequenceViewData(size, n);
            }
            ++n;
        }
        // Examples: pages [a, b, c] with "x" gives (3, -1), and an empty list gives (0, -1).
        n = -1;
        return new OnboardingSequenceViewData(size, n);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnboardingSequence)) {
            return false;
        }
        final OnboardingSequence sequence = (OnboardingSequence)o;
        // Equality and the hash depend only on pages, so both change whenever the list is mutated.
        return this.pages.equals((Object)sequence.pages);
    }

    @Override
    public int hashCode() {
        return ((Object)this.pages).hashCode();
    }

    @Override
    public String toString() {
        return "OnboardingSequence(pages=" + this.pages + ")";
    }
}
