package app.callbacks

import androidx.activity.OnBackPressedCallback
import app.geomap.BaseGeoMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A fragment's back press (kind 1, the one the geo map builds): while a feature's detail is shown,
 * it hides it; otherwise the back press goes on as without the map.
 */
class FragmentCallbackLambda(private val owner: Any, private val kind: Int) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        val fragment = owner as BaseGeoMapFragment<*>
        val behavior = fragment.bottomSheetBehavior
        if (behavior != null && behavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            callback.isEnabled = false
            fragment.requireActivity().onBackPressed()
            callback.isEnabled = true
        }
    }
}
