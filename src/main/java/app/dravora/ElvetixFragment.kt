package app.dravora

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.di.locator.ServiceLocator
import app.elvetix.ElvetixCheckInViewModel
import app.log.logError
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui3.ViewModelFactory
import com.allevan.pelvalia.databinding.ElvetixFragmentBinding
import com.allevan.pelvalia.elvetix.ElvetixLayoutData
import conditions.ConditionParameter
import delegates.viewBinding
import fragment.LayoutFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import localization.translate
import scanner.CodeScanner
import kotlin.reflect.KProperty

/**
 * The check-in screen: once the camera may be used, the scanner reads a module's code and checks
 * the attendee in to it; the sheet shows the check-in's progress and, on success, the success page
 * with the button that scans again; a failed check-in is shown over the scanner, which then scans
 * again. Without the camera permission, the screen asks for it. The sheet's steps and the continue
 * button run as the first commit's Java lambdas (ElvetixCheckInStartAction, ElvetixCheckInSuccessAction,
 * ContinueScanVisibilityAction, HideContinueButtonAction).
 */
class ElvetixFragment(data: ElvetixLayoutData?) : LayoutFragment<ElvetixLayoutData>(data) {
    constructor() : this(null)

    override val binding: ElvetixFragmentBinding by viewBinding(ElvetixFragmentBinding::inflate)

    val checkInViewModel: ElvetixCheckInViewModel by viewModels { ViewModelFactory() }

    val layoutData: ElvetixLayoutData get() = data

    val codeScanner = CodeScanner()

    /** Set once the camera permission was asked for; later starts only check it. */
    var permissionRequested = false

    /** The check-in sheet's behaviour, expanded when a check-in succeeds. */
    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null

    override fun decodeData(encodedData: String): ElvetixLayoutData =
        ConditionParameter.decodeFromString<ElvetixLayoutData>(encodedData)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val translations = checkInViewModel.translations
        binding.permission.title.text = translations.translate("pelvalia.elvetix.scanner.popup.title")
        binding.permission.description.text = translations.translate("pelvalia.elvetix.scanner.popup.description")
        binding.scanner.failureMessage.text = translations.translate("pelvalia.elvetix.scanner.failure")
        binding.continueScanButton.text = translations.translate("pelvalia.elvetix.scanner.continue")
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.container)
        @Suppress("UNCHECKED_CAST")
        val hideContinueButton = HideContinueButtonAction(this, binding.continueScanButton) as (View) -> Unit
        binding.continueScanButton.setOnClickListener { hideContinueButton(it) }
        codeScanner.decodeCallback = { code ->
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { CheckInModuleIdCoroutine(code) }
        }
    }

    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launch { startCameraPreviewCoroutine() }
    }

    override fun onPause() {
        super.onPause()
        codeScanner.stopPreview()
    }

    /** A check-in starts: the sheet shows its progress. */
    suspend fun onCheckInStart() {
        binding.bottomSheet.container.isVisible = true
        withContext(Dispatchers.Main, ElvetixCheckInStartAction(this, null).block())
    }

    /**
     * A check-in succeeded: the sheet expands to the success page (tracked as its own screen) with
     * the button that scans again.
     */
    suspend fun onCheckInSuccess() {
        val successPage = layoutData.successPage
        binding.bottomSheet.title.text = successPage?.title.orEmpty()
        binding.bottomSheet.text.text = successPage?.text.orEmpty()
        withContext(Dispatchers.Main, ElvetixCheckInSuccessAction(this, null).block())
        setContinueScanButtonVisibility(View.VISIBLE)
    }

    /** Shows or hides the button that scans again. */
    suspend fun setContinueScanButtonVisibility(visibility: Int) =
        withContext(Dispatchers.Main, ContinueScanVisibilityAction(this, visibility, null).block())

    /** A check-in failed: the failure shows over the scanner, which then scans again. */
    suspend fun onCheckInFailure(error: Throwable) {
        ServiceLocator.container.logger.logError("The check-in failed", error)
        withContext(Dispatchers.Main) {
            binding.bottomSheet.container.isVisible = false
            onCheckInFailureCoroutine()
        }
    }

    /** Scans again after a check-in. */
    fun continueScan() {
        binding.bottomSheet.container.isVisible = false
        if (!codeScanner.isPreviewActive) codeScanner.startPreview()
    }

    companion object {
        /** The fragment's delegated properties, as its lambdas read them. */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val delegatedProperties: Array<KProperty<Any?>> =
            arrayOf(ElvetixFragment::binding as KProperty<Any?>, ElvetixFragment::checkInViewModel as KProperty<Any?>)

        /** A decompiled coroutine lambda as the block of a coroutine builder. */
        @Suppress("UNCHECKED_CAST")
        private fun Any.block() = this as suspend CoroutineScope.() -> Unit
    }
}
