/*
 * When a BottomSheetDialog is shown, finds its design_bottom_sheet frame and opens the sheet fully
 * expanded. It also sets skipCollapsed, so the sheet does not stop at the collapsed state.
 */
package app.fragment;

import collect.Intrinsics;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BottomSheetContainerFragment.Companion companion = BottomSheetContainerFragment.Companion;
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        // The dialog is cast to BottomSheetDialog; any other dialog type fails here with
        // ClassCastException.
        FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
        // If the sheet view is missing, the dialog is left as it is.
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            Intrinsics.checkNotNullExpressionValue(behavior, "from(...)");
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        }
    }
}
