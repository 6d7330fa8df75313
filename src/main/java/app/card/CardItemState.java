/*
 * Immutable value holding one card's style, size, text, tap target and analytics data, with
 * field-by-field equality, hashing and a readable string form. Equal states always hash alike
 * because equals and hashCode read the same six fields.
 */
package app.card;

import com.allevan.interfacekit.widgets.initializer.CardCollectionWidgetParameters;

import hashing.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CardItemState {
    public final String accessibilityLabel;
    public final CardCollectionWidgetParameters.Analytics analytics;
    public final String label;
    public final String onTap;
    public final CardSize size;
    public final CardCollectionWidgetParameters.Style style;

    /**
     * Only style and analytics are checked, and passing null for either throws at once. size,
     * label, accessibilityLabel and onTap may all be null.
     */
    public CardItemState(CardCollectionWidgetParameters.Style style, CardSize size, String label, String accessibilityLabel, String onTap, CardCollectionWidgetParameters.Analytics analytics) {
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.style = style;
        this.size = size;
        this.label = label;
        this.accessibilityLabel = accessibilityLabel;
        this.onTap = onTap;
        this.analytics = analytics;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardItemState)) {
            return false;
        }
        CardItemState cardItemState = (CardItemState) other;
        // Comparisons are null-safe, so two states whose labels are both null still count as
        // equal. Size equality defers to CardSize, which compares its two floats.
        return Intrinsics.areEqual(this.style, cardItemState.style) && Intrinsics.areEqual(this.size, cardItemState.size) && Intrinsics.areEqual(this.label, cardItemState.label) && Intrinsics.areEqual(this.accessibilityLabel, cardItemState.accessibilityLabel) && Intrinsics.areEqual(this.onTap, cardItemState.onTap) && Intrinsics.areEqual(this.analytics, cardItemState.analytics);
    }

    @Override
    public final int hashCode() {
        // Each nullable field adds 0 when it is null. The running total is multiplied by 31 before
        // the next field is folded in.
        int hashCode = ((this.style.hashCode() * 31) + (this.size == null ? 0 : this.size.hashCode())) * 31;
        String label = this.label;
        // accessibilityLabel is folded in through HashUtils.combine, together with the running
        // total and the factor 31.
        int hash = HashUtils.combine(this.accessibilityLabel, (hashCode + (label == null ? 0 : label.hashCode())) * 31, 31);
        String onTap = this.onTap;
        return ((hash + (onTap != null ? onTap.hashCode() : 0)) * 31) + this.analytics.hashCode();
    }

    @Override
    public final String toString() {
        return "CardItemState(style=" + this.style + ", size=" + this.size + ", label=" + this.label + ", accessibilityLabel=" + this.accessibilityLabel + ", onTap=" + this.onTap + ", analytics=" + this.analytics + ')';
    }
}
