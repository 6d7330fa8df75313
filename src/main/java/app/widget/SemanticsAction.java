/*
 * One-argument lambda whose behaviour depends on the variant; the captured value is cast to
 * whatever that variant expects. The variants handle a semantics label, an image-load result for a
 * card, a collection element's text, a job completion, and a selection state. FullWidthImage uses
 * variant 0 with the localized content description.
 */
package app.widget;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import E0.y_2;

import kotlin.Unit;

import Sc.l_2;

import Tc.m_2;

import app.cards.CardAdapter;
import app.imageservice.ImageState;
import app.jobs.JobTracker;

import com.google.android.material.card.MaterialCardView;

import interest.InterestState;

public final class SemanticsAction implements l_2 {
    public final int variant;
    public final Object value;

    public SemanticsAction(Object obj, int i) {
        this.variant = i;
        this.value = obj;
    }

    @Override
    public final Object f(Object obj) {
        Object value2 = this.value;
        switch (this.variant) {
            // Variant 0 passes the captured string to y_2.d for the receiver, substituting "" when
            // the description is null so no null reaches that call.
            case 0:
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                m_2.e(receiver, "$this$semantics");
                String str = (String) value2;
                y_2.d(receiver, str == null ? "" : str);
                return Unit.INSTANCE;
            case 1:
                ImageState imageState = (ImageState) obj;
                m_2.e(imageState, "it");
                // On failure, the card's background colour is set to 0 (fully transparent) and the
                // background view is made transparent. The drawable is returned for every state,
                // failure included.
                if (imageState instanceof ImageState.Failure) {
                    CardAdapter.ViewHolder holder = (CardAdapter.ViewHolder) value2;
                    ((MaterialCardView) holder.binding.cardView).setCardBackgroundColor(0);
                    holder.binding.backgroundView.setBackgroundResource(android.R.color.transparent);
                }
                return imageState.drawable;
            case 2:
                return obj == ((kotlin.collections.AbstractCollection) value2) ? "(this Collection)" : String.valueOf(obj);
            case 3:
                // The throwable is ignored; currentJob is cleared whether the job finished
                // normally or failed.
                Throwable th = (Throwable) obj;
                ((JobTracker) value2).currentJob = null;
                return Unit.INSTANCE;
            default:
                SemanticsPropertyReceiver selectedReceiver = (SemanticsPropertyReceiver) obj;
                m_2.e(selectedReceiver, "$this$semantics");
                // The default variant copies InterestState.selected into the Selected semantics
                // property.
                boolean selected = ((InterestState) value2).selected;
                SemanticsPropertyKey<Boolean> selectedProperty = SemanticsProperties.INSTANCE.getSelected();
                selectedReceiver.set(selectedProperty, Boolean.valueOf(selected));
                return Unit.INSTANCE;
        }
    }
}
