/*
 * Immutable pixel width and height of a card, compared, hashed and printed field by field.
 */
package app.card;

public final class CardSize {
    public final float heightPx;
    public final float widthPx;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardSize)) {
            return false;
        }
        CardSize cardSize = (CardSize) other;
        // Float.compare, unlike ==, treats two NaN sizes as equal and treats 0.0 and -0.0 as
        // different, which keeps equals consistent with Float.hashCode.
        return Float.compare(this.widthPx, cardSize.widthPx) == 0 && Float.compare(this.heightPx, cardSize.heightPx) == 0;
    }

    @Override
    public final int hashCode() {
        return (Float.hashCode(this.widthPx) * 31) + Float.hashCode(this.heightPx);
    }

    @Override
    public final String toString() {
        return "CardSize(widthPx=" + this.widthPx + ", heightPx=" + this.heightPx + ')';
    }

    public CardSize(float widthPx, float heightPx) {
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }
}
