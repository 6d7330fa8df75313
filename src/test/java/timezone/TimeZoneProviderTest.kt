/*
 * Checks that the zone reported by TimeZoneSource follows the time zone in the content's
 * configuration while one is set, and falls back to the device default once a configuration
 * without a zone replaces it.
 */
package timezone

import app.content.ContentTestSupport
import app.content.di.ContentBindingsModule
import com.allevan.core.recipe.CoreConfiguration
import config.RemoteStateRepository
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimeZoneProviderTest {
    @Test
    fun theContentsTimeZoneWinsOverTheDevicesOne() {
        // The test writes the repository's state directly and reads TimeZoneSource after each
        // write, so the source's zone is expected to follow that state.
        val support = ContentTestSupport(ContentBindingsModule(), TimeZoneModule())
        val repository = support.get(RemoteStateRepository::class)
        // The shipped content is applied first
        runBlocking { withTimeout(20_000) { repository.state.filterNotNull().first() } }

        // The wait above comes first, so this value is written after the shipped content's state
        // and not before it.
        repository.state.value = CoreConfiguration(timeZone = "Asia/Tokyo")
        assertEquals(ZoneId.of("Asia/Tokyo"), support.get(TimeZoneSource::class).zoneId)

        // A configuration built with its defaults names no zone here, so the device zone has to
        // win.
        repository.state.value = CoreConfiguration()
        assertEquals(ZoneId.systemDefault(), support.get(TimeZoneSource::class).zoneId)
    }
}
