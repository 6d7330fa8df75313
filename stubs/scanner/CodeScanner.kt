// Stands for the code-scanner library's scanner over the device's camera (not served; the camera
// is a device): while its preview runs, the codes the camera sees go to its decode callback, one
// at a time, and the preview then stops until it is started again. The camera here is a plain
// stand-in: show() holds a code in front of it.
package scanner

import android.os.Handler
import android.os.Looper

class CodeScanner {
    /** Gets each decoded code's text, on the main thread. */
    var decodeCallback: ((String) -> Unit)? = null

    var isPreviewActive: Boolean = false
        private set

    fun startPreview() {
        isPreviewActive = true
        active.add(this)
    }

    fun stopPreview() {
        isPreviewActive = false
        active.remove(this)
    }

    private fun decode(code: String) {
        stopPreview()
        decodeCallback?.invoke(code)
    }

    companion object {
        private val active = LinkedHashSet<CodeScanner>()

        /** Shows [code] to the camera: every scanner whose preview runs decodes it. */
        fun show(code: String) {
            Handler(Looper.getMainLooper()).post { active.toList().forEach { it.decode(code) } }
        }
    }
}
