/*
 * Shows the attendee's user id as a QR code above the attendee's access cards, one card per line.
 * The screen is drawn first from the stored registration state. The attendee is then fetched in
 * the view's lifecycle scope, and if the fetch returns an attendee, the screen is drawn again with
 * that attendee's cards. A failed fetch is only logged. Both draws go through show, which needs
 * the two views that onCreateView creates, so it must not run before that.
 */
package app.eventpass.screen

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import app.attendee.AttendeeService
import app.common.ProjectUrlResolver
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.injection.ScreenKey
import app.log.logError
import app.util.unwrap
import com.allevan.pelvalia.eventpass.initializer.EventPassLayoutData
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import conditions.ConditionParameter
import kotlinx.coroutines.launch
import settings.registrationSettings
import tracking.track

/**
 * The attendee's event pass: a QR code of the attendee's user id, to be scanned at the entrances,
 * above the virtual access cards the attendee holds. The attendee is fetched again when the pass
 * opens, so the cards are those of the attendee's profile now.
 */
class EventPassScreen() : Fragment() {
    /**
     * Keeps the layout data as a string in the arguments, which the platform restores when it
     * recreates the fragment through the no-argument constructor.
     */
    constructor(data: EventPassLayoutData) : this() {
        arguments = Bundle().apply { putString(DATA, data.asString()) }
    }

    /**
     * Decoded again on each read; it throws when the arguments, or the string under DATA, are
     * missing.
     */
    val data: EventPassLayoutData get() = ConditionParameter.decodeFromString(requireArguments().getString(DATA)!!)

    /**
     * Set in onCreateView, which runs before onViewCreated calls show.
     */
    lateinit var code: ImageView
    lateinit var cards: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        code = ImageView(context)
        cards = TextView(context).apply { gravity = Gravity.CENTER }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(code)
            addView(cards)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ServiceLocator.container.track(AnalyticsEvent(ScreenKey(data.analytics.screenName, "pelvalia_event_pass"), emptyMap()))
        val storage = (unwrap(ServiceLocator.container.resolve(ProjectUrlResolver::class, Unit, BindingParams())) as ProjectUrlResolver)
            .projectConfig.registrationSettings()
        // Drawn at once from the stored state, so a pass is on screen before the fetch and without
        // it.
        show(storage.userId().get(), storage.state().get().virtualAccessCards)
        val attendees = unwrap(ServiceLocator.container.resolve(AttendeeService::class, Unit, BindingParams())) as AttendeeService
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // A null result keeps the stored cards on screen; the user id is read from storage
                // again.
                attendees.fetchAndDispatchAsync()?.let { show(storage.userId().get(), it.virtualAccessCards) }
            } catch (e: Exception) {
                ServiceLocator.container.logger.logError("The attendee could not be fetched", e)
            }
        }
    }

    private fun show(userId: String?, accessCards: List<String>) {
        code.setImageBitmap(userId?.let(::qrCode))
        cards.text = accessCards.joinToString("\n")
    }

    private fun qrCode(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE)
        // Pixel i is column i % SIZE and row i / SIZE, the row-major order that createBitmap
        // reads; for example, i = 513 is column 1, row 1.
        val pixels = IntArray(SIZE * SIZE) { if (matrix[it % SIZE, it / SIZE]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888)
    }

    companion object {
        private const val DATA = "eventPassLayoutData"
        private const val SIZE = 512
    }
}
