/*
 * Shows the scanner's failure message and icon, keeps them visible for two seconds, then fades
 * both out over one second. Once the fade has had time to finish, it restarts the camera preview
 * if that preview is not running. It must run where view access is allowed, since it touches views
 * directly.
 */
package app.dravora

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AccelerateInterpolator
import androidx.core.view.isVisible
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun ElvetixFragment.onCheckInFailureCoroutine() {
        // Alpha is reset to 1 because an earlier call's fade leaves both views at 0.
        binding.scanner.failureMessage.alpha = 1f
        binding.scanner.failureMessage.isVisible = true
        // Moves accessibility focus to the message so screen readers announce the failure.
        binding.scanner.failureMessage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        binding.scanner.failureIcon.alpha = 1f
        binding.scanner.failureIcon.isVisible = true
        binding.scanner.loadingIndicator.isVisible = false

        delay(2.seconds)

        val failureMessage = binding.scanner.failureMessage
        // The animation starts on its own; the end action makes the view invisible while keeping
        // its space in the layout.
        failureMessage.animate()
            .alpha(0f)
            .setDuration(1.seconds.inWholeMilliseconds)
            .setInterpolator(AccelerateInterpolator())
            .withEndAction { failureMessage.visibility = View.INVISIBLE }

        val failureIcon = binding.scanner.failureIcon
        failureIcon.animate()
            .alpha(0f)
            .setDuration(1.seconds.inWholeMilliseconds)
            .setInterpolator(AccelerateInterpolator())
            .withEndAction { failureIcon.visibility = View.INVISIBLE }

        // One second matches the fade duration, so the preview restarts only after both views have
        // faded.
        delay(1.seconds)
        if (!codeScanner.isPreviewActive) codeScanner.startPreview()
    }
