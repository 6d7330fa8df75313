/*
 * Supplies a top padding and a bottom padding as int values.
 */
package widgets.index;

public interface PaddingProvider {
    int getBottomPadding();

    int getTopPadding();
}
