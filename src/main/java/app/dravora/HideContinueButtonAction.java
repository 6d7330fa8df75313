/*
 * Click handler for the continue button: it resumes scanning on the fragment and then hides the
 * same button.
 */
package app.dravora;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class HideContinueButtonAction implements Function1 {
    public final MaterialButton button;
    public final ElvetixFragment fragment;

    public HideContinueButtonAction(ElvetixFragment fragment, MaterialButton button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        KProperty<Object>[] properties = ElvetixFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(view, "it");
        // continueScan runs before the button is hidden, so if it throws, the button stays
        // visible.
        this.fragment.continueScan();
        this.button.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
