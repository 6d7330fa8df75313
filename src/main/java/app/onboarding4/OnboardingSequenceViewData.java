package app.onboarding4;

/**
 * The OnboardingSequenceViewData holds the position data of a page in the onboarding sequence.
 *
 * @property numberOfPages The number of pages in the sequence.
 * @property selectedPage The index of the current page, or -1 when it is not in the sequence.
 */
public final class OnboardingSequenceViewData {
    public final int numberOfPages;
    public final int selectedPage;

    /**
     * Neither value is range-checked. A selectedPage of -1 means the page was not found.
     */
    public OnboardingSequenceViewData(final int numberOfPages, final int selectedPage) {
        super();
        this.numberOfPages = numberOfPages;
        this.selectedPage = selectedPage;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnboardingSequenceViewData)) {
            return false;
        }
        final OnboardingSequenceViewData data = (OnboardingSequenceViewData)o;
        return this.numberOfPages == data.numberOfPages && this.selectedPage == data.selectedPage;
    }

    @Override
    public int hashCode() {
        // For example, (3, 1) hashes to 3 * 31 + 1 = 94.
        return Integer.hashCode(this.numberOfPages) * 31 + Integer.hashCode(this.selectedPage);
    }

    @Override
    public String toString() {
        return "OnboardingSequenceViewData(numberOfPages=" + this.numberOfPages + ", selectedPage=" + this.selectedPage + ")";
    }
}
