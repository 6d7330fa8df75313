package sheets;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A screen whose content sits in a bottom sheet. A back press steps the sheet down before it leaves
 * the screen (kind 1 of app.registration2.RegistrationDispatcher); its close control hides the sheet
 * (kind 1 of search.ui.EntryActionHandler).
 */
public abstract class SheetFragment extends Fragment {
    public static final Companion Companion = new Companion();

    /** The sheet's behaviour, set once the sheet's view is made. */
    public BottomSheetBehavior<View> bottomSheetBehavior;

    public static final class Companion {
    }

    /** Hides the sheet. */
    public final void close() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
