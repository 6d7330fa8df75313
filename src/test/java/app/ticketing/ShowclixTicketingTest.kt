/*
 * Runs a ticketing provider's member flow end to end against a local stub server. The member asks
 * for a magic link, and the token from the link the server records is fed back through the
 * magic-link command. The member then verifies, and a ticket feature fetches, stores, shows and
 * sends the member's tickets. setUp starts the server on a free port over a temporary folder and
 * builds the test support with a secrets holder and a fixed time zone; tearDown closes the server.
 * holds evaluates one condition synchronously and through its flow, and requires the two answers
 * to agree.
 */
package app.ticketing

import android.app.Application
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.commands.CommandFactory
import app.conditions.ConditionSetEvaluator
import app.di.registry.BindingScope
import app.secrets.SecretsHolder
import com.allevan.core.conditions.ConditionInfo
import com.allevan.core.conditions.ConditionSet
import com.allevan.interfacekit.commands.system.CommandInfo
import com.allevan.interfacekit.navigation.feature.DIFeatureResolver
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.pelvalia.PelvaliaTestSupport
import com.allevan.ticketing.providers.ProviderInfo
import com.allevan.ticketing.providers.showclix.DispatchedShowclixTickets
import drareno.DrareNoLayout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import provider.TicketingException
import server.StubServer
import showclixui.ShowclixMemberViewModel
import store.showclixStore
import ticketingproviders.TicketingProviderRegistry
import java.io.File
import java.util.Properties
import java.time.ZoneId
import timezone.TimeZoneSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class ShowclixTicketingTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: StubServer
    private lateinit var support: PelvaliaTestSupport

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port, and baseUrl reads it back. The server is rooted
        // at the temporary folder, where the test later writes the ticket file.
        server = StubServer(folder.root.toPath(), Properties()).start(0)
        support = PelvaliaTestSupport(PelvaliaTestSupport.module {
            bind(SecretsHolder::class, BindingScope.SINGLETON, Unit) { SecretsHolder(mapOf("showclixApi" to "showclix-secret")) }
            // Ticket start times are kept in the app's time zone.
            bind(TimeZoneSource::class, BindingScope.SINGLETON, Unit) { TimeZoneSource { ZoneId.of("Europe/Paris") } }
        })
    }

    @After
    fun tearDown() = server.close()

    /**
     * Builds a set holding one condition under the key "a", with "a" as its predicate. The
     * assertion makes any disagreement between isSatisfied and the first value of observeSatisfied
     * fail the test.
     */
    private fun holds(name: String, params: String): Boolean {
        val set = ConditionSet("a", mapOf("a" to ConditionInfo(ConditionInfo.Key(name), Json.parseToJsonElement(params), false)))
        val evaluator = support.get(ConditionSetEvaluator::class)
        return evaluator.isSatisfied(set).also { assertEquals(it, runBlocking { evaluator.observeSatisfied(set).first() }) }
    }

    @Test
    fun aMemberSignsInByMagicLinkAndSeesTheTicketsOfTheEvent() {
        val api = server.baseUrl() + "ticketing/"
        File(folder.root, "tickets").mkdirs()
        // One valid ticket and one void one; the test expects only the first to be kept.
        File(folder.root, "tickets/kiba.json").writeText("""{"tickets": [
            {"name": "Main show", "id": "T-1", "void": false, "event_start_time_iso": "2024-06-01T20:00:00+02:00"},
            {"name": "Cancelled", "id": "T-2", "void": true}
        ]}""")
        val member = support.get(ViewModel::class, ShowclixMemberViewModel::class.java) as ShowclixMemberViewModel
        // Before any sign-in, the logged-in condition does not hold.
        assertFalse(holds("Ticketing.Showclix.LoggedIn", """{"isLoggedIn": true}"""))

        // The link the server "sends" brings the member back with its token, through the command.
        assertTrue(runBlocking { member.sendMagicLink(api, "ada@example.org", "kiba://showclix/login") })
        // The server records the links it would send, and single requires exactly one. The token
        // is everything after "token=".
        val token = server.ticketing().sentLinks().single().link().substringAfter("token=")
        val command = support.get(CommandFactory::class, CommandInfo.Key("Ticketing.Showclix.MagicLink"))
        // Taking the first value of the created command runs it. The view model sees the token
        // asynchronously, which is why the test awaits it.
        runBlocking { command.create(Json.parseToJsonElement("""{"token": "$token", "routeLink": "kiba://showclix/login"}"""), null).first() }
        support.await { member.hasMagicLinkToken }
        assertTrue(runBlocking { member.verify(api) })
        assertTrue(holds("Ticketing.Showclix.LoggedIn", """{"isLoggedIn": true}"""))
        // Asking whether the member is logged out leaves the member logged in.
        assertFalse(holds("Ticketing.Showclix.LoggedIn", """{"isLoggedIn": false}"""))
        // Checked again to show that the previous query changed nothing.
        assertTrue(holds("Ticketing.Showclix.LoggedIn", """{"isLoggedIn": true}"""))

        val provider = """{"key": {"name": "Ticketing.Provider.Showclix", "version": 1}, "params": {"apiUrl": "$api"}}"""
        // The feature is resolved from its default key, with the provider description nested in
        // its params, then added to a live activity so it starts fetching.
        val fragment = DIFeatureResolver().resolve(FeatureInfo(DrareNoFeature.DEFAULT_FEATURE_KEY, Json.parseToJsonElement(
            """{"provider": $provider, "featureLink": "kiba://home", "analytics": {"screenName": "Tickets"}}""",
        ))) as DrareNoLayout
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Waits until the tickets view has children, that is, until the fetched tickets are on
        // screen.
        support.await { fragment.tickets.childCount > 0 }

        // Void tickets are left out; the others are kept, shown with their QR code and sent.
        val stored = showclixStore(support.storage.projectConfig).tickets.get()
        assertEquals(listOf("Main show" to "T-1"), stored.map { it.primaryTitle to it.qrCode })
        // One QR image per kept ticket, so exactly one ImageView.
        assertEquals(1, (0 until fragment.tickets.childCount).count { fragment.tickets.getChildAt(it) is ImageView })
        // The remote state entry keyed "showclix" holds the tickets that were sent, and single
        // requires exactly one such entry.
        val sent = Json.decodeFromJsonElement(DispatchedShowclixTickets.serializer(), support.remoteState.single { it.key == "showclix" }.value)
        assertEquals(listOf("Main show"), sent.tickets.map { it.name })
        // The start time is kept in the app's time zone, so the ticket matches by its name and
        // date. A range starting the day after does not match.
        assertTrue(holds("Ticketing.Showclix.Tickets", """{"name": "Main show", "date": "2024-06-01"}"""))
        assertFalse(holds("Ticketing.Showclix.Tickets", """{"between": {"date1": "2024-06-02", "date2": "2024-06-30"}}"""))

        // A member the server doesn't know is refused: the fetch is unauthorized.
        showclixStore(support.storage.projectConfig).id.set("stranger")
        // Registering the provider description returns a provider object, so fetch and logout can
        // be called on it directly.
        val showclix = support.get(TicketingProviderRegistry::class).register(Json.decodeFromString(ProviderInfo.serializer(), provider))
        // Only Unauthorized is caught. A successful fetch hits fail, and any other exception also
        // fails the test.
        try {
            runBlocking { showclix.fetch() }
            fail("An unknown member's tickets were fetched")
        } catch (e: TicketingException.Unauthorized) {
        }
        // Logging out drops the member's session and tickets.
        showclix.logout()
        assertFalse(holds("Ticketing.Showclix.LoggedIn", """{"isLoggedIn": true}"""))
        // Logout empties the stored tickets as well as the session.
        assertTrue(showclix.storedTickets.isEmpty())
    }
}
