/*
 * Serves one attendee's badge list and its image files from a StubServer in a temporary folder. A
 * colour override is set for the badge collection's background, and "ada" becomes the session
 * user. The Pelvalia.Badges feature is shown with its url pointing at the server's badges/kiba/
 * path. The test checks which images are cached under filesDir/badges and which badges are stored.
 * It also checks the grid, the height and tint of the background image, the tap event, and the
 * criteria dialog that dismisses with its positive button.
 */
package app.badges3

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.allevan.interfacekit.color.ColorsConfiguration
import com.allevan.interfacekit.color.repository.ColorRepository
import com.allevan.interfacekit.navigation.feature.DIFeatureResolver
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.pelvalia.PelvaliaTestSupport
import com.allevan.pelvalia.badges.data.Badge
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StubServer
import settings.registrationSettings
import java.io.File
import java.util.Properties

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class BadgeCollectionTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Each test gets a fresh server rooted in its own temporary folder, closed again after the
        // test.
        server = StubServer(folder.root.toPath(), Properties()).start(0)
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun theAttendeesBadgesAreFetchedCachedKeptAndTheirTapsTracked() {
        val files = server.baseUrl() + "files/"
        File(folder.root, "files").mkdirs()
        // Each image file holds the same three bytes; only which files get cached is checked, not
        // their content.
        listOf("bird.png", "bird-large.png", "owl.png", "owl-large.png").forEach { File(folder.root, "files/$it").writeBytes(byteArrayOf(1, 2, 3)) }
        File(folder.root, "badges/kiba").mkdirs()
        // bird is earned, owl is unearned with a criteria text, and ghost has no images. The file
        // is named after the session user set below.
        File(folder.root, "badges/kiba/ada.json").writeText("""{"badges": [
            {"id": "bird", "name": "Early bird", "description": "First in", "icon": "${files}bird.png", "imageUrl": "${files}bird-large.png", "isEarned": true, "awardedDate": "2024-06-01T10:00:00Z"},
            {"id": "owl", "name": "Night owl", "criteria": "Stay late", "icon": "${files}owl.png", "imageUrl": "${files}owl-large.png"},
            {"id": "ghost", "name": "Without images"}
        ]}""")

        // The colour override sets only the light background of the badges collection.
        val support = PelvaliaTestSupport()
        (support.get(ColorRepository::class)).configuration = Json.decodeFromString(
            ColorsConfiguration.serializer(),
            """{"defaultTheme":{"default":{},"override":{"badges":{"collection":{"background":{"light":"#112233"}}}}}}""",
        )
        val storage = support.storage.projectConfig.registrationSettings()
        storage.sessionUser().set("ada")

        // The feature's url is the server's badges/kiba/ path, where ada.json lives.
        val fragment = DIFeatureResolver().resolve(FeatureInfo(FeatureKey("Pelvalia.Badges", 1), Json.parseToJsonElement(
            """{"analytics": {"screenName": "Badges"}, "url": "${server.baseUrl()}badges/kiba/"}""",
        ))) as BadgeCollectionFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // For bird, which is earned, only its icon is cached; for owl, both its icon and its large
        // image. ghost adds no files.
        val cache = File(RuntimeEnvironment.getApplication().filesDir, "badges")
        // An earned badge shows its icon; an unearned one its image and icon.
        support.await { cache.list().orEmpty().toSet() == setOf("bird.png", "owl.png", "owl-large.png") }
        // Only bird and owl are stored, in the served order; ghost, which has no images, is left
        // out.
        assertEquals(listOf("bird", "owl"), storage.getBadges().get().map { it.id })
        assertTrue(storage.getBadges().get()[0] is Badge.EarnedBadge)

        val grid = fragment.binding.badgeGrid
        support.await { grid.childCount == 2 }
        // Behind the grid, the background image reaches the middle of the first row of badges, in
        // the collection's background colour.
        val background = fragment.binding.backgroundImage
        val card = grid.getChildAt(0)
        // The expected height is the grid's top, plus the first card's top, plus half its height.
        // For example, a grid top of 100, a card top of 0 and a height of 200 give 200.
        assertEquals(grid.top + card.top + card.height / 2, background.layoutParams.height)
        // 0xFF112233 is the override's #112233 with full alpha.
        assertEquals(0xFF112233.toInt(), background.imageTintList!!.defaultColor)
        // The second card is owl; its tap is tracked with owl's badge id.
        grid.getChildAt(1).performClick()
        assertTrue(support.events.any { it is BadgeClickEvent && it.badgeId == "owl" })
        // The tapped badge tells what earns it until its dialog is dismissed.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's message is owl's criteria text.
        assertEquals("Stay late", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets the dismissal run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
