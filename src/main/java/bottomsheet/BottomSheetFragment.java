package bottomsheet;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A screen whose content sits in a bottom sheet. A back press steps the sheet down before it leaves
 * the screen (kind 1 of app.registration2.RegistrationDispatcher).
 */
public abstract class BottomSheetFragment extends Fragment {
    /** The sheet's behaviour, set once the sheet's view is made. */
    public BottomSheetBehavior<View> bottomSheetBehavior;
}
