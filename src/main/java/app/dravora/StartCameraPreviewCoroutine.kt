/*
 * Decides whether the camera scanner or the permission screen is shown. On the first call it asks
 * for camera permission with a translated rationale; on later calls it only checks the permission.
 * With permission it starts the preview if needed and tracks the scan screen; without permission
 * it tracks the permission screen. The view flipper is then moved to the matching page.
 */
package app.dravora

import tracking.track as trackEvent
import android.Manifest
import com.allevan.pelvalia.elvetix.ElvetixLayoutData
import core.CoreServices
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import localization.translate
import permission.PermissionRationale
import screens.AnalyticsScreen
import app.analytics.AnalyticsEvent

suspend fun ElvetixFragment.startCameraPreviewCoroutine(){
        // The first call asks for the camera permission, later calls only check it
        val hasPermissions = if(!permissionRequested) {
            // The flag is set before the request suspends, so a later call checks the permission
            // instead of asking again.
            permissionRequested = true
            val viewModel = checkInViewModel
            // When the fragment has no activity, flowOf(false) makes the result count as denied.
            val permissionResult = activity?.let {
                val translations = viewModel.translations
                val rationale = PermissionRationale(
                    translations.translate("pelvalia.elvetix.scanner.popup.title"),
                    translations.translate("pelvalia.elvetix.scanner.popup.description"),
                    translations.translate("permissions.rationale_dialog.positive_button")
                )
                viewModel.permissionManager.requestPermissions(it, rationale, null, *arrayOf(Manifest.permission.CAMERA))
            } ?: flowOf(false)
            // Suspends until the permission manager emits its first result.
            permissionResult.first()
        } else {
            checkInViewModel.permissionManager.hasPermissions(*arrayOf(Manifest.permission.CAMERA))
        }

        // Start the preview if the camera may be used and it is not running yet; without permission show the permission screen
        if (hasPermissions) {
            if (!codeScanner.isPreviewActive) {
                codeScanner.startPreview()
                // The scan event is tracked only when the preview actually starts, so repeated
                // calls with a running preview log nothing.
                CoreServices.container().trackEvent(AnalyticsEvent(AnalyticsScreen((layoutData as ElvetixLayoutData).analytics.screenName, "pelvalia_fan_scan"), emptyMap()))
            }
            // Moves from the permission page back to the scanner page only if the scanner page is
            // not already shown.
            if (binding.viewFlipper.currentView != binding.scanner.container) binding.viewFlipper.showPrevious()
        } else {
            // The screen name gets a " Permissions" suffix, keeping this event apart from the scan
            // screen event.
            CoreServices.container().trackEvent(AnalyticsEvent(AnalyticsScreen("${(layoutData as ElvetixLayoutData).analytics.screenName} Permissions", "pelvalia_fan_scan_permission"), emptyMap()))
            if (binding.viewFlipper.currentView != binding.permission.container) binding.viewFlipper.showNext()
        }
    }
