/*
 * Pairs a TwoTextWidget with two text views, storing the first text argument as first and the
 * second as second, and returns the widget as root.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import twotext.TwoTextWidget;

public final class TwoTextBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialTextView first;
    public final TwoTextWidget root;
    public final MaterialTextView second;

    public TwoTextBinding(TwoTextWidget twoTextWidget, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        this.root = twoTextWidget;
        this.first = materialTextView;
        this.second = materialTextView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
