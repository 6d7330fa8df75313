package feedback

import android.view.HapticFeedbackConstants
import android.view.View

/**
 * The feedback of short and long taps on [view]: each tap is felt (a key tap or a long press) and
 * added to the taps given so far, written as "." and "-" (as in Morse code); when the last taps
 * spell [sequence], they are cleared and [onSequence] runs.
 */
class Feedback(private val view: View, private val sequence: String, private val onSequence: () -> Unit) {
    enum class ClickDuration(val symbol: Char, val haptic: Int) {
        Short('.', HapticFeedbackConstants.VIRTUAL_KEY),
        Long('-', HapticFeedbackConstants.LONG_PRESS),
    }

    private var taps = ""

    fun perform(duration: ClickDuration) {
        view.performHapticFeedback(duration.haptic)
        taps = (taps + duration.symbol).takeLast(sequence.length)
        if (taps == sequence) {
            taps = ""
            onSequence()
        }
    }
}
