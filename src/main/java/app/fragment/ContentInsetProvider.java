/*
 * Reports a top inset as an int; no unit is fixed here.
 */
package app.fragment;

public interface ContentInsetProvider {
    int getTopInset();
}
