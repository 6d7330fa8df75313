package app.dravora

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import app.di.locator.ServiceLocator
import app.elvetix.ElvetixCheckInViewModel
import app.injection.ScreenKey
import app.log.logError
import app.ui3.ViewModelFactory
import com.allevan.pelvalia.databinding.ElvetixFragmentBinding
import com.allevan.pelvalia.elvetix.ElvetixLayoutData
import conditions.ConditionParameter
import delegates.viewBinding
import fragment.LayoutFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import localization.translate
import scanner.CodeScanner
import tracking.track

/**
 * The check-in screen: once the camera may be used, the scanner reads a module's code and checks
 * the attendee in to it; the sheet shows the check-in's progress and, on success, the success page
 * with the button that scans again; a failed check-in is shown over the scanner, which then scans
 * again. Without the camera permission, the screen asks for it.
 */
class ElvetixFragment(data: ElvetixLayoutData?) : LayoutFragment<ElvetixLayoutData>(data) {
    constructor() : this(null)

    override val binding: ElvetixFragmentBinding by viewBinding(ElvetixFragmentBinding::inflate)

    val checkInViewModel: ElvetixCheckInViewModel by viewModels { ViewModelFactory() }

    val layoutData: ElvetixLayoutData get() = data

    val codeScanner = CodeScanner()

    /** Set once the camera permission was asked for; later starts only check it. */
    var permissionRequested = false

    override fun decodeData(encodedData: String): ElvetixLayoutData =
        ConditionParameter.decodeFromString<ElvetixLayoutData>(encodedData)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val translations = checkInViewModel.translations
        binding.permission.title.text = translations.translate("pelvalia.elvetix.scanner.popup.title")
        binding.permission.description.text = translations.translate("pelvalia.elvetix.scanner.popup.description")
        binding.scanner.failureMessage.text = translations.translate("pelvalia.elvetix.scanner.failure")
        binding.continueScanButton.text = translations.translate("pelvalia.elvetix.scanner.continue")
        binding.continueScanButton.setOnClickListener {
            continueScan()
            binding.continueScanButton.isVisible = false
        }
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
    fun onCheckInStart() {
        binding.bottomSheet.container.isVisible = true
        binding.bottomSheet.loadingIndicator.isVisible = true
    }

    /** A check-in succeeded: the sheet shows the success page, tracked as its own screen. */
    fun onCheckInSuccess() {
        val successPage = layoutData.successPage
        binding.bottomSheet.title.text = successPage?.title.orEmpty()
        binding.bottomSheet.text.text = successPage?.text.orEmpty()
        ServiceLocator.container.track(AnalyticsEvent(ScreenKey("${layoutData.analytics.screenName} Success", "pelvalia_fan_scan_checkin"), emptyMap()))
        binding.bottomSheet.loadingIndicator.isVisible = false
        binding.continueScanButton.isVisible = true
    }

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

    companion object
}
