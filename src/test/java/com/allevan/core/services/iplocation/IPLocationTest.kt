/*
 * Checks that the IP-location restricted-area condition follows the location fetched from a stub
 * server. setUp starts a StubServer whose settings answer country FR, continent EU and
 * OUTSIDE_RESTRICTED_AREA. It then builds the content, local-storage and IP-location modules and
 * waits for the shipped content. The test checks the condition with no endpoint, then writes an
 * ipLocation.json that names the server and runs the recipe on it. It polls storage until the
 * fetched location appears, checks the condition again, and finally builds and applies a folder
 * without the file.
 */
package com.allevan.core.services.iplocation

import android.app.Application
import app.conditions.JsonCondition
import app.content.ContentTestSupport
import app.files.ContentSource
import app.content.di.ContentBindingsModule
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.iplocation.IPLocationRecipe
import app.util.unwrap
import di.resolveServices
import app.common.ProjectUrlResolver
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import localstorage.LocalStorageModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StubServer
import java.io.File
import java.util.Properties

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class IPLocationTest {
    /**
     * JUnit gives each test a fresh temporary folder and deletes it afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        val settings = Properties()
        settings.setProperty("ipLocation.country", "FR")
        settings.setProperty("ipLocation.continent", "EU")
        settings.setProperty("ipLocation.location", "OUTSIDE_RESTRICTED_AREA")
        server = StubServer(folder.newFolder("server").toPath(), settings).start(0)
        val support = ContentTestSupport(ContentBindingsModule(), LocalStorageModule(), IPLocationModule())
        // The shipped content (which names no endpoint) is applied at start: wait for it.
        val end = System.currentTimeMillis() + 10_000
        // The loop ends when content appears or after 10 seconds, whichever comes first; nothing
        // asserts, so a timeout lets the test go on without content.
        while (support.get(ContentSource::class).currentContent() == null && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @After
    fun tearDown() = server.close()

    /**
     * The getter resolves the condition again on every access, keyed by
     * IPLocationRestrictedAreaCondition.conditionKey.
     */
    private val condition
        get() = unwrap(
            ServiceLocator.container.resolve(JsonCondition::class, IPLocationRestrictedAreaCondition.conditionKey, BindingParams()),
        ) as JsonCondition

    /**
     * The area is put into the JSON text unescaped, so a value containing a quote would not parse.
     */
    private fun inArea(area: String) = condition.matches(Json.parseToJsonElement("""{"location": "$area"}"""))

    @Test
    fun theRestrictedAreaConditionFollowsTheFetchedIpLocation() {
        // No endpoint yet: the location is unknown, which counts as restricted.
        assertTrue(inArea("IN_RESTRICTED_AREA"))
        assertFalse(inArea("OUTSIDE_RESTRICTED_AREA"))

        // The content names the endpoint; the service fetches from it.
        val content = folder.newFolder("content")
        // The path is appended with no separator of its own, so the URL is correct only when
        // baseUrl ends with a slash.
        File(content, "ipLocation.json").writeText("""{"endpoint": "${server.baseUrl()}ip-location"}""")
        val recipe = unwrap(ServiceLocator.container.resolve(IPLocationRecipe::class, "recipe", BindingParams())) as IPLocationRecipe
        runBlocking { recipe.execute(content) }

        val storage = unwrap(ServiceLocator.container.resolve(ProjectUrlResolver::class, Unit, BindingParams())) as ProjectUrlResolver
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 seconds until a location is stored; the assertion below then fails
        // with a null if the fetch never landed.
        while (resolveServices(storage.container).ipLocation.get() == null && System.currentTimeMillis() < end) Thread.sleep(20)
        // The expected values are exactly the three settings given to the server in setUp.
        assertEquals(IPLocation("FR", "EU", RestrictedArea.OUTSIDE_RESTRICTED_AREA), resolveServices(storage.container).ipLocation.get())
        assertTrue(inArea("OUTSIDE_RESTRICTED_AREA"))
        assertFalse(inArea("IN_RESTRICTED_AREA"))

        // A content without the file is built and applied, naming no endpoint.
        val bare = folder.newFolder("bare")
        // No assertion follows, so this step passes as long as build and execute complete without
        // throwing.
        runBlocking { recipe.build(bare, folder.newFolder("built")); recipe.execute(bare) }
    }
}
