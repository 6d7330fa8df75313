/*
 * Holds the views of a card layout and returns its root as one of two view types, depending on
 * classId. inflate builds the binding with classId 1 after checking first an image view and then a
 * title view by ID; the image is stored in root and the text view in title. The constructor makes
 * no checks, so a caller passing classId 0 must supply a CheckableOptionView as group.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.ui2.CheckableOptionView;

public final class CardBinding implements androidx.viewbinding.ViewBinding {
    public final int classId;
    public final ViewGroup group;
    public final View root;
    public final MaterialTextView title;

    public CardBinding(ViewGroup viewGroup, View view, MaterialTextView materialTextView, int i) {
        this.classId = i;
        this.group = viewGroup;
        this.root = view;
        this.title = materialTextView;
    }

    public static CardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(2131427367, viewGroup, false);
        int i = 2131231469;
        View view = (ShapeableImageView) B8.g_2.q(inflate, 2131231469);
        if (view != null) {
            i = 2131231546;
            MaterialTextView materialTextView = (MaterialTextView) B8.g_2.q(inflate, 2131231546);
            if (materialTextView != null) {
                return new CardBinding((MaterialCardView) inflate, view, materialTextView, 1);
            }
        }
        // i holds the ID checked last, so the message names the first missing view: the image's ID
        // if that lookup was null, otherwise the title's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // classId 0 casts group to CheckableOptionView; any other value, including the 1 set by
        // inflate, casts it to MaterialCardView.
        switch (this.classId) {
            case 0:
                return (CheckableOptionView) this.group;
            default:
                return (MaterialCardView) this.group;
        }
    }
}
