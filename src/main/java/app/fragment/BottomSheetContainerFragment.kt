/*
 * Bottom sheet dialog that hosts feature fragments in its flow container, tints its rounded
 * background with a color from its arguments and closes itself after handing navigation to a new
 * destination.
 */
package app.fragment

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import delegates.viewBinding
import app.transition.TransitionOption
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.allevan.interfacekit.R
import com.allevan.interfacekit.databinding.BottomSheetDialogFragmentContainerBinding
import navigation.FeatureHost

class BottomSheetContainerFragment : BottomSheetDialogFragment(), FeatureHost<BottomSheetContainerFragment> {
  /**
   * Inflated through the delegate, and its root is returned as the fragment's view.
   */
  private val binding by viewBinding(BottomSheetDialogFragmentContainerBinding::inflate)
  override fun getContainerId(): Int =
    R.id.flow_container
  override fun getChildFragmentManager2(): FragmentManager =
    childFragmentManager

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Without arguments the background is left as inflated; with arguments but no color key, the
    // tint reads as 0.
    arguments?.apply {
      val containerColor = getInt("EXTRA_BACKGROUND_COLOR")
      binding.root.background =
        ResourcesCompat.getDrawable(resources, R.drawable.bottom_sheet_dialog_background, null)
      binding.root.backgroundTintList = ColorStateList.valueOf(containerColor)
    }
  }

  override fun getTheme() = R.style.AppBottomSheetDialogTheme

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
    (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
      setOnShowListener(BottomSheetShowListener())
    }

  override fun attachWithTransition(
    destination: Fragment,
    transitionOption: TransitionOption?,
  ) {
    super.attachWithTransition(destination, transitionOption)

    // The destination is attached first through the host's default, then the sheet is dismissed.
    dismiss()
  }

  companion object
}
