/*
 * Checks that the event pass screen shows the attendee fetched from the account API and renders
 * the user id as a QR code. The test signs in on a StubServer with answers, a postal code and two
 * access cards. It then stores the token, the user id and a registration configuration pointing at
 * the server, and attaches the resolved pass fragment. Once the cards text fills in, it checks the
 * cards, the stored state, the remote state under pelvalia and the decoded code.
 */
package app.eventpass

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import androidx.fragment.app.FragmentActivity
import app.eventpass.screen.EventPassScreen
import com.allevan.interfacekit.navigation.feature.DIFeatureResolver
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.pelvalia.PelvaliaTestSupport
import com.allevan.pelvalia.models.DispatchedPelvaliaState
import com.allevan.pelvalia.registration.model.RegistrationConfiguration
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StubServer
import settings.registrationSettings
import java.util.Properties

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class EventPassTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer(folder.root.toPath(), Properties()).start(0)
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun thePassShowsTheAttendeeFetchedFromTheAccountApi() {
        val account = Json.parseToJsonElement(PelvaliaTestSupport.post(server.baseUrl() + "account/sign-in",
            """{"email": "ada@example.org", "answers": {"role": "press"}, "postalCode": "1000", "virtual_access_cards": [{"id": "backstage"}, {"id": "lounge"}]}""").second).jsonObject
        val support = PelvaliaTestSupport()
        val storage = support.storage.projectConfig.registrationSettings()
        val userId = account["userId"]!!.jsonPrimitive.content
        storage.sessionToken().set(account["jwt"]!!.jsonPrimitive.content)
        storage.sessionUser().set(userId)
        // The attendee URL points at account/attendee/ on the server, where the screen fetches the
        // attendee.
        storage.configuration.set(RegistrationConfiguration(server.baseUrl() + "registration", server.baseUrl() + "account/attendee/"))

        val fragment = DIFeatureResolver().resolve(FeatureInfo(EventPassFeature.FEATURE_KEY, Json.parseToJsonElement("""{"analytics": {"screenName": "Pass"}}"""))) as EventPassScreen
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The fetch finishes asynchronously; non-empty cards text marks it done.
        support.await { fragment.cards.text.isNotEmpty() }

        // Card ids are shown one per line, in the order the server returned them.
        assertEquals("backstage\nlounge", fragment.cards.text.toString())
        val state = DispatchedPelvaliaState(mapOf("role" to "press"), "1000", listOf("backstage", "lounge"))
        assertEquals(state, storage.state().get())
        // The same state is pushed to remote state under the key pelvalia; single fails if that
        // key appears zero times or more than once.
        assertEquals(state, Json.decodeFromJsonElement(DispatchedPelvaliaState.serializer(), support.remoteState.single { it.key == "pelvalia" }.value))

        val bitmap = (fragment.code.drawable as BitmapDrawable).bitmap
        // getPixels fills the array row by row with a stride equal to the width, the layout
        // RGBLuminanceSource reads.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // The pass shows the code alone, so it is read as a pure barcode: a search for its finder
        // patterns misreads some codes of random ids.
        val pure = mapOf(com.google.zxing.DecodeHintType.PURE_BARCODE to true)
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))), pure)
        // The code encodes exactly the user id.
        assertEquals(userId, read.text)
    }
}
