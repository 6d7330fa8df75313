/*
 * Checks that the Evribex feature opens the localized project URL with its placeholders filled,
 * and that leaving a survey fetches the attendee again. setUp starts a StubServer and binds a
 * localization that looks keys up in the french map. The test signs in, stores the session and
 * registration configuration, and writes the user id under the project key user/id, the value that
 * {user/id} placeholders take. Each feature is opened through open, and its loaded URL is read
 * from the WebView shadow.
 */
package app.evribex

import android.app.Application
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di.registry.BindingScope
import com.allevan.interfacekit.navigation.feature.DIFeatureResolver
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.pelvalia.PelvaliaTestSupport
import com.allevan.pelvalia.registration.model.RegistrationConfiguration
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import localization.LocalizationService2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import settings.registrationSettings
import java.util.Properties

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class EvribexSurveyTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: StubServer
    private lateinit var support: PelvaliaTestSupport

    /** The French content: the profile page has a French address that names the user. */
    private val french = mapOf(
        "https://profile.example.org/me" to "https://profile.example.org/fr/me?user={user/id}",
        "https://profile.example.org/broken" to "profile page",
    )

    @Before
    fun setUp() {
        server = StubServer(folder.root.toPath(), Properties()).start(0)
        support = PelvaliaTestSupport(PelvaliaTestSupport.module {
            bind(LocalizationService2::class, BindingScope.SINGLETON, Unit) {
                object : LocalizationService2 {
                    override fun localize(key: String) = french[key]
                }
            }
        })
    }

    @After
    fun tearDown() = server.close()

    /**
     * Resolves a feature by name, at version 1, with the given JSON params and commits it at once
     * into a new activity. The activity is returned so the fragment can be removed later.
     */
    private fun open(name: String, params: String): Pair<FragmentActivity, Fragment> {
        val fragment = DIFeatureResolver().resolve(FeatureInfo(FeatureKey(name, 1), Json.parseToJsonElement(params)))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    /**
     * requireView throws if the fragment has no view; the view itself is expected to be the
     * WebView.
     */
    private fun loaded(fragment: Fragment) = shadowOf(fragment.requireView() as WebView).lastLoadedUrl

    @Test
    fun evribexOpensTheLocalizedProjectUrlAndTheSurveyRefreshesTheAttendee() {
        val storage = support.storage.projectConfig.registrationSettings()
        val account = Json.parseToJsonElement(PelvaliaTestSupport.post(server.baseUrl() + "account/sign-in",
            """{"email": "ada@example.org", "answers": {"mood": "curious"}}""").second).jsonObject
        val userId = account["userId"]!!.jsonPrimitive.content
        storage.sessionToken().set(account["jwt"]!!.jsonPrimitive.content)
        storage.sessionUser().set(userId)
        // The project's stored value the placeholders name.
        support.storage.container.put(support.storage.projectConfig.keyFor("user/id"), "\"$userId\"")
        storage.configuration.set(RegistrationConfiguration(server.baseUrl() + "registration", server.baseUrl() + "account/attendee/"))

        val analytics = """"analytics": {"screenName": "Profile"}"""
        assertEquals("https://profile.example.org/fr/me?user=$userId", loaded(open("Pelvalia.Evribex", """{"url": "https://profile.example.org/me", $analytics}""").second))
        // A localized address that isn't a web address gives way to the configured one.
        assertEquals("https://profile.example.org/broken", loaded(open("Pelvalia.Evribex", """{"url": "https://profile.example.org/broken", $analytics}""").second))

        val (activity, survey) = open("Pelvalia.Survey", """{"url": "https://survey.example.org/{user/id}", "analytics": {"screenName": "Survey", "itemId": "s1"}}""")
        // The french map has no entry for the survey URL, so the configured URL is used with its
        // placeholder filled.
        assertEquals("https://survey.example.org/$userId", loaded(survey))
        // Leaving the survey fetches the attendee, whose answers the survey may have changed.
        activity.supportFragmentManager.beginTransaction().remove(survey).commitNow()
        // await polls until the stored state holds the answers sent at sign-in.
        support.await { storage.state().get().answers == mapOf("mood" to "curious") }
    }
}
