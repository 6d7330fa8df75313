/*
 * Drives onboarding screens in Robolectric with the container built from every generated module.
 * setUp replaces the asset configuration and asset manager with a temporary folder holding one
 * real PNG, opens a FragmentActivity and adds a BaseFragment2 host on its back stack. show()
 * places an onboarding fragment in that host; page(), title() and click() then read and drive the
 * page in R.id.feature_container. Pages are written as JSON by the string builders and decoded
 * into OnboardingPageInfo lists. Fragment transactions and timers run on the main looper, which
 * Robolectric advances only when asked, so each step that changes the screen is followed by idle()
 * or idleFor.
 */
package app.onboarding

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.graphics.Bitmap
import android.widget.ImageView
import app.assets.AssetsManager
import app.common.ProjectUrlResolver
import app.configuration.AssetsConfigurationHolder
import app.onboarding.ad.AdOnboardingFragment
import com.allevan.core.asset.recipe.Asset
import com.allevan.core.asset.recipe.AssetsConfiguration
import java.io.File
import java.io.InputStream
import java.nio.file.Files
import java.time.Duration
import app.di.assembly.ApplicationAssembly
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.generated.GeneratedModules
import app.intro.IntroPage
import app.log.CompositeLogger
import app.onboarding4.OnboardingSequenceViewData
import app.presentation.ActionCardFragment
import app.util.unwrap
import app.viewmodel.OnboardingViewModel
import com.allevan.app.KibaApplication
import com.allevan.app.R
import com.allevan.core.conditions.ConditionInfo
import com.allevan.core.conditions.ConditionSet
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.interfacekit.navigation.feature.FeatureResolver
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.onboarding.OnboardingContext
import com.allevan.interfacekit.onboarding.pages.OnboardingPageInfo
import com.allevan.interfacekit.onboarding.pages.OnboardingPageKey
import kotlinx.serialization.json.Json
import navigation.BaseFragment2
import onboarding.OnboardingRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import sample.feature.SampleFeature
import samplelayout.SampleLayout

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class OnboardingTest {
    private lateinit var activity: FragmentActivity
    private lateinit var host: BaseFragment2
    /**
     * Reads the project's storage, where the tests check completed page ids and completion dates.
     */
    private lateinit var repository: OnboardingRepository
    /**
     * A fresh temporary directory for each test instance, standing for the downloaded assets.
     */
    private val images = Files.createTempDirectory("assets").toFile()

    /** The content's assets: the images kept in a folder. */
    private inner class StoredAssets : AssetsManager {
        // Gives null when the file is absent, so an asset that is configured but not on disk, such
        // as none.png, can't be opened.
        override suspend fun openAsset(asset: Asset): InputStream? = File(images, asset.fileName).takeIf { it.exists() }?.inputStream()
        override suspend fun downloadAssets() = Unit
        override suspend fun cleanupStaleAssets() = Unit
        // Only configured assets whose files exist; with the setUp configuration that is
        // banner.png alone.
        override suspend fun availableAssets(): Set<Asset> = getAssets().filter { File(images, it.fileName).exists() }.toSet()
        // Nothing is fetched; it returns the place where the file would be.
        override suspend fun downloadAsset(asset: Asset): File = File(images, asset.fileName)
        // Reads the holder's current configuration; the !! throws if none has been set, so setUp
        // sets one before anything resolves assets.
        override fun getAssets(): Set<Asset> = assets.config.value!!.assets.toSet()
        override fun findAsset(name: String?): Asset? = getAssets().find { it.fileName == name }
    }

    /**
     * The same holder is bound in the container and read by StoredAssets, so the configuration set
     * in setUp is what both see.
     */
    private val assets = AssetsConfigurationHolder()

    @Before
    fun setUp() {
        val application = KibaApplication()
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        // Every generated module is registered; the binds that follow add the run configuration
        // and the test's asset objects.
        registry.register(ApplicationAssembly(application), *GeneratedModules.assemblies.toTypedArray())
        registry.bind(RunConfiguration::class, BindingScope.SINGLETON, Unit) {
            RunConfiguration(RunConfiguration.Content(secret = "", schema = 1, version = 1, project = "kiba"))
        }
        registry.bind(AssetsConfigurationHolder::class, BindingScope.SINGLETON, Unit) { assets }
        registry.bind(AssetsManager::class, BindingScope.SINGLETON, Unit) { StoredAssets() }
        // Two assets: banner.png, which is written to disk next, and none.png, which is named as
        // the default and failed image but is never written.
        assets.config.value = AssetsConfiguration(listOf(Asset("banner.png", "banner.png"), Asset("none.png", "none.png")), "none.png", failedImageName = "none.png", project = "kiba")
        // A real 6 by 2 pixel PNG, so the ad test can check that the loaded drawable is 6 wide.
        File(images, "banner.png").outputStream().use { Bitmap.createBitmap(6, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
        repository = OnboardingRepository(resolve<ProjectUrlResolver>().projectConfig)
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The onboarding sits in a presented host, as a pushed or presented feature does.
        host = BaseFragment2()
        // Added on the back stack; the second test expects the host to be gone once the onboarding
        // is left.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).addToBackStack(null).commit()
        idle()
    }

    /**
     * The reified type gives the class to resolve by, and the result is cast to that same type.
     */
    private inline fun <reified T : Any> resolve(): T = unwrap(ServiceLocator.container.resolve(T::class, Unit, BindingParams())) as T

    /**
     * Runs everything already queued on the main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A sample feature whose text the tests later read from SampleLayout.data.
     */
    private fun sample(text: String) = """{"key":{"name":"InterfaceKit.Sample","version":1},"params":{"text":"$text","imageName":""}}"""

    /**
     * The type is a nested class name of OnboardingPageAction; any extra fields must begin with a
     * comma, since they are spliced in right after the type.
     */
    private fun action(type: String, fields: String = "") =
        """{"type":"com.allevan.interfacekit.onboarding.pages.OnboardingPageAction.$type"$fields}"""

    /**
     * Each button is added only when its action is given, titled "Go <title>" or "Skip <title>";
     * click() finds buttons by these titles.
     */
    private fun intro(id: String, title: String, main: String? = null, skip: String? = null) = """
        {"id":"$id","key":{"name":"InterfaceKit.OnboardingPage.Intro","version":1},"params":{"title":"$title"
        ${main?.let { ""","mainButton":{"title":"Go $title","action":$it}""" } ?: ""}
        ${skip?.let { ""","skipButton":{"title":"Skip $title","action":$it}""" } ?: ""}}}
    """

    /**
     * Joins the pages with commas inside brackets and decodes the list in one pass.
     */
    private fun pages(vararg pages: String) = Json.decodeFromString<List<OnboardingPageInfo>>("[${pages.joinToString()}]")

    private fun show(layout: Fragment): OnboardingViewModel {
        // The layout replaces whatever is in the host's container; idle() then runs the commit.
        host.childFragmentManager.beginTransaction().replace(host.getContainerId(), layout).commit()
        idle()
        // The fragment passed in must itself be an OnboardingViewModel, or the cast fails.
        return layout as OnboardingViewModel
    }

    /**
     * The current page is whatever sits in feature_container of the onboarding's child manager, or
     * null if nothing does.
     */
    private fun OnboardingViewModel.page(): Fragment? = childFragmentManager.findFragmentById(R.id.feature_container)

    /**
     * Expects the page's root to be a ViewGroup whose first child is the TextView holding the
     * title.
     */
    private fun OnboardingViewModel.title() = ((page()!!.view as ViewGroup).getChildAt(0) as TextView).text.toString()

    /**
     * single() throws unless exactly one button among the card's direct children has this text;
     * with thenIdle false, work queued on the main thread is left unrun.
     */
    private fun OnboardingViewModel.click(text: String, thenIdle: Boolean = true) {
        val card = page()!!.view as ViewGroup
        (0 until card.childCount).map { card.getChildAt(it) }.filterIsInstance<Button>().single { it.text == text }.performClick()
        if (thenIdle) idle()
    }

    /**
     * The request comes from the activity shadow. Clearing mHasCurrentPermissionsRequest lets the
     * activity accept the next request, since Activity ignores new requests while one is marked
     * current. Every requested permission is answered as denied.
     */
    private fun answerPermissionRequest() {
        val request = shadowOf(activity).lastRequestedPermission
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
    }

    /**
     * Depth-first over child fragment managers, listing each fragment before its children.
     */
    private fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    @Test
    fun thePagesThatHoldAreShownOneAfterTheOtherThenTheFeature() {
        // The hidden page carries a condition on the welcome page's completion; the test expects
        // that page to stay out of the sequence.
        val notWelcomed = ConditionSet(
            "c", mapOf("c" to ConditionInfo(ConditionInfo.Key("InterfaceKit.Onboarding.PageCompletion"), Json.parseToJsonElement("""{"pageId":"welcome","completed":true}"""), false)),
        )
        // Four pages: welcome, hidden, one with an unknown key, and last. The redirection names
        // the sample feature, and the "Home" sample is the feature shown after the onboarding.
        val context = OnboardingContext(
            RedirectionHash(SampleFeature.sampleKey, null),
            pages(intro("welcome", "Welcome", main = action("Complete"))) +
                OnboardingPageInfo("hidden", IntroPage.key, Json.parseToJsonElement("""{"title":"Hidden"}"""), notWelcomed) +
                pages("""{"id":"gone","key":{"name":"Unknown","version":1}}""", intro("last", "Last", skip = action("Complete"))),
            Json.decodeFromString(sample("Home")),
            true,
        )
        val onboarding = show(OnboardingViewModel.create(context))
        assertEquals("Welcome", onboarding.title())
        // The page whose conditions don't hold is left out of the sequence.
        val sequence = onboarding.getLayout().getSequence()
        // The count is 3 with welcome at 0 and last at 2, so the unknown page still takes index 1,
        // while hidden gets -1.
        assertEquals(OnboardingSequenceViewData(3, 0), sequence.findPosition("welcome"))
        assertEquals(OnboardingSequenceViewData(3, 2), sequence.findPosition("last"))
        assertEquals(OnboardingSequenceViewData(3, -1), sequence.findPosition("hidden"))

        onboarding.click("Go Welcome")
        // The page no provider shows is passed over.
        assertEquals("Last", onboarding.title())
        // The Complete action on the welcome page is what records its id as completed.
        assertEquals(setOf("welcome"), repository.completedPageIds.get())

        // Completing the final page leads to the redirection, so the "Home" sample shows in the
        // page container.
        onboarding.click("Skip Last")
        assertEquals("Home", (onboarding.page() as SampleLayout).data.text)
        assertEquals(setOf("welcome", "last"), repository.completedPageIds.get())
        // Checks only that both ids have completion dates, whatever other keys the map holds.
        assertTrue(repository.pageCompletionDates.get().keys.containsAll(listOf("welcome", "last")))
    }

    @Test
    fun theOnboardingFeatureRunsEachPageActionAndIsLeftAfterItsLastPage() {
        // Four intro pages under the identifier "tour"; the first page's skip button presents the
        // "Terms" sample.
        val tour = """{"identifier":"tour","configuration":[
            ${intro("notify", "Notify", main = action("NotificationPermission"), skip = action("Present", ""","feature":${sample("Terms")}"""))},
            ${intro("where", "Where", main = action("LocationPermission"))},
            ${intro("near", "Near", main = action("BluetoothPermission"))},
            ${intro("rate", "Rate", main = action("Execute", ""","command":{"key":{"name":"InterfaceKit.PresentAppStore","version":1},"params":{"packageName":"com.example"}}"""))}
        ]}"""
        // Resolved through FeatureResolver by the onboarding key, as a feature would be, rather
        // than built with OnboardingViewModel.create.
        val layout = resolve<FeatureResolver>().resolve(FeatureInfo(OnboardingFeature.ONBOARDING_KEY, Json.parseToJsonElement(tour)))
        val onboarding = show(layout)
        assertEquals("Notify", onboarding.title())

        // Present shows the feature over the page, which stays.
        onboarding.click("Skip Notify")
        // The presented feature isn't in the page container, so the whole fragment tree is
        // searched; singleOrNull gives null if no fragment or more than one matches.
        assertNotNull(all(activity.supportFragmentManager.fragments).filterIsInstance<SampleLayout>().singleOrNull { it.data.text == "Terms" })
        assertEquals("Notify", onboarding.title())

        // A permission action asks for its permissions, then the page is completed whatever the answer.
        onboarding.click("Go Notify")
        // The notification action asks only for POST_NOTIFICATIONS; location asks for fine and
        // coarse, and Bluetooth for scan and connect.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answerPermissionRequest()
        assertEquals("Where", onboarding.title())
        // The answer is tracked as the notifications' status.
        val answer = FirebaseAnalytics.getInstance(activity).loggedEvents.last { it.name.contains("notifications") }
        assertEquals("denied", answer.params.getString("item_id"))
        onboarding.click("Go Where")
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answerPermissionRequest()
        assertEquals("Near", onboarding.title())
        onboarding.click("Go Near")
        assertEquals(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answerPermissionRequest()
        assertEquals("Rate", onboarding.title())

        // Execute runs its command (here the app store page opens), then the last page is done:
        // without a feature to lead to, the onboarding is left.
        onboarding.click("Go Rate", thenIdle = false)
        // Not idled after the click, so the started intent can be caught before the page moves on.
        var opened = shadowOf(activity).nextStartedActivity
        // Another screen's start (a permission's settings page) may come first: the store page is the one with a link.
        // The command runs off the main thread while the page still shows, as on a device: the page is left only after,
        // once the main thread runs again.
        repeat(300) { if (opened?.data == null) { Thread.sleep(10); opened = shadowOf(activity).nextStartedActivity } }
        repeat(500) { if (opened?.data == null) { Thread.sleep(10); idle(); opened = shadowOf(activity).nextStartedActivity } }
        // The store link is built from the command's packageName.
        assertEquals("market://details?id=com.example", opened!!.data.toString())
        idle()
        // The host no longer being added shows the onboarding was left after its last page.
        assertFalse(host.isAdded)
        assertEquals(setOf("notify", "where", "near", "rate"), repository.completedPageIds.get())
    }

    /**
     * onTap is added only when given; the label becomes "Ad <image>", and autoCloseTimeout counts
     * seconds, as the timing test shows.
     */
    private fun ad(image: String, timeout: Int, onTap: String? = null) =
        """{"image":"$image","accessibilityLabel":"Ad $image","autoCloseTimeout":$timeout,"analytics":{"itemName":"$image","itemId":"$image"}${onTap?.let { ""","onTap":"$it"""" } ?: ""}}"""

    private fun adPage(id: String, vararg ads: String) =
        """{"id":"$id","key":{"name":"InterfaceKit.OnboardingPage.Ad","version":1},"params":{"ads":[${ads.joinToString()}]}}"""

    @Test
    fun anAdPageShowsAKnownAdAndGoesOnWhenItsTimeIsOver() {
        // The first page's only ad has no file on disk, while the second page lists that same ad
        // before banner.png.
        val context = OnboardingContext(
            null,
            // An ad page with no ad the image service knows can't be shown.
            pages(adPage("unknown", ad("gone.png", 1)), adPage("ad", ad("gone.png", 1), ad("banner.png", 3)), intro("after", "After")),
            null,
            false,
        )
        val onboarding = show(OnboardingViewModel.create(context))
        val page = onboarding.page() as AdOnboardingFragment
        // The view's content description comes from the ad's accessibilityLabel.
        assertEquals("Ad banner.png", page.view!!.contentDescription)
        val image = page.view as ImageView
        // The image loads asynchronously, so this polls up to 100 times, 10 ms apart, idling the
        // main looper each time.
        repeat(100) { if (image.drawable == null) { Thread.sleep(10); idle() } }
        assertEquals(6, image.drawable.intrinsicWidth)

        // With a 3 second timeout the ad still shows after 2 seconds, and one more second brings
        // the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(onboarding.page() is AdOnboardingFragment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("After", onboarding.title())
        // Only "ad" is completed: the page that couldn't be shown isn't recorded, and "after" is
        // still open.
        assertEquals(setOf("ad"), repository.completedPageIds.get())
    }

    @Test
    fun aTappedAdIsTrackedOpensItsRouteAndGoesOn() {
        // A 60 second timeout keeps the timer from moving on, so only the tap can advance the
        // page.
        val context = OnboardingContext(null, pages(adPage("ad", ad("banner.png", 60, "https://example.org/offer")), intro("after", "After")), null, false)
        val onboarding = show(OnboardingViewModel.create(context))
        (onboarding.page() as AdOnboardingFragment).view!!.performClick()
        // Runs the tap's queued work: the tracking, the route and the move to the next page.
        idle()

        // The tap event is found by a name containing "ad_tap"; its item_id is the ad's analytics
        // itemId.
        val tap = FirebaseAnalytics.getInstance(activity).loggedEvents.last { it.name.contains("ad_tap") }
        assertEquals("banner.png", tap.params.getString("item_id"))
        // The onTap address is opened as a started activity, recorded on the application shadow.
        assertEquals("https://example.org/offer", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data.toString())
        assertEquals("After", onboarding.title())
    }
}
