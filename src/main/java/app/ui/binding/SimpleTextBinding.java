/*
 * Pairs a SimpleTextProvider with its MaterialTextView and returns the provider as root; the
 * constructor only stores the two views and checks neither.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import simpletext.SimpleTextProvider;

public final class SimpleTextBinding implements androidx.viewbinding.ViewBinding {
    public final SimpleTextProvider root;
    public final MaterialTextView text;

    public SimpleTextBinding(SimpleTextProvider simpleTextProvider, MaterialTextView materialTextView) {
        this.root = simpleTextProvider;
        this.text = materialTextView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
