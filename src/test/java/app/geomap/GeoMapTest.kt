/*
 * Drives the geo map feature under Robolectric. Each test builds JSON parameters with the
 * top-level string helpers and hands them to onMap. onMap waits for the location source and the
 * root layout, lays the feature's fragment over the activity and runs the test's checks on it. The
 * tests reach into the map's view model, marker registry, bottom sheet and bindings directly. They
 * call idle after every click, because marker, sheet and dialog changes only land once queued
 * main-looper work runs. RootLayoutState and LocationStandIn are held globally, so they are reset
 * after each test.
 */
package app.geomap

import android.Manifest
import android.location.Location
import android.os.Looper
import com.allevan.event.EventScreens.allViews
import org.robolectric.shadows.ShadowDialog
import app.ui2.CheckableOptionView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.assembly.RootLayoutState
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.geomap.detail.GeoMapDetailFragment
import app.util.unwrap
import com.allevan.app.MainActivity
import com.allevan.app.R
import com.allevan.maps.geomap.GeoMapFeature
import com.google.android.gms.location.LocationStandIn
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import db.LocationItemSource
import feature.FeatureBase
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import permission.PermissionRationale
import androidx.lifecycle.lifecycleScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Builds one point feature with its coordinates in longitude-then-latitude order, so feature("a",
 * 2.294, 48.856, r) places the pin at latitude 48.856, longitude 2.294. The route is spliced in as
 * raw text, so it must already be valid JSON, such as detailRoute's output.
 */
internal fun feature(id: String, lng: Double, lat: Double, route: String) = """
    {"properties":{"id":"$id","label":"$id label","style":{"type":"dot"},"route":$route},
     "geometry":{"type":"Point","coordinates":[$lng,$lat]}}"""

/**
 * Route that presents Maps.GeoMapDetail for the given location id; the same id also serves as the
 * analytics screen name.
 */
internal fun detailRoute(id: String) =
    """{"mode":"present","feature":{"key":{"name":"Maps.GeoMapDetail","version":1},"params":{"locationId":"$id","analytics":{"screenName":"$id"}}}}"""

/**
 * Full map parameters. The camera bounds and the initial centre also use [longitude, latitude]
 * order, and the features are comma-joined into mapData's array. The filtering tests splice extra
 * keys in front of the literal "mapData" key by string replacement, so that key text must stay as
 * it is.
 */
internal fun params(vararg features: String) = """{"analytics":{"screenName":"Map"},"showUserLocation":true,
    "camera":{"bounds":[[2.29,48.85],[2.30,48.86]],"initial":{"coordinates":[2.295,48.855],"radius":300}},
    "mapData":{"features":[${features.joinToString(",")}]}}"""

/** Shows the geo map of [params] in the app's activity and runs [check] on it. */
internal fun onMap(params: String, check: (GeoMapFragment) -> Unit) {
    // Blocks until the location source holds at least one location or 20 seconds pass; on timeout
    // it carries on, and a later assertion fails instead.
    val locations = unwrap(ServiceLocator.container.resolve(LocationItemSource::class, Unit, BindingParams())) as LocationItemSource
    val end = System.currentTimeMillis() + 20_000
    while (locations.locations.value.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
    // setup() brings the activity up to resumed, and use closes the controller once check returns.
    Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
        // The map hangs its back callback on the root layout's dispatcher, which each build of the root layout replaces
        val built = System.currentTimeMillis() + 20_000
        // Polls with idle rather than a plain sleep, because the root layout is built by
        // main-looper work; it gives up after 20 seconds.
        while (RootLayoutState.state.value == null && System.currentTimeMillis() < built) idle()
        // The feature is resolved by its key, and its layout turns the parsed JSON into the
        // fragment; the cast throws if some other type comes back.
        val feature = unwrap(ServiceLocator.container.resolve(FeatureBase::class, GeoMapFeature.FEATURE_KEY, BindingParams())) as FeatureBase<*>
        val map = feature.layout(Json.parseToJsonElement(params)) as GeoMapFragment
        // commitNow attaches the fragment synchronously over the content view, so its view exists
        // before idle lets the map's setup run.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, map).commitNow()
        idle()
        check(map)
    }
    // Drains work queued by the activity's teardown so it does not spill into the next test.
    idle()
}

/**
 * Collects the text of visible, non-empty TextViews, depth first in child order. A TextView that
 * is hidden, or sits under a hidden ancestor (isShown is false), adds nothing, and other leaf
 * views are skipped.
 */
internal fun texts(view: View): List<String> = when (view) {
    is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() && view.isShown })
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Twenty drains of the main looper with 20 ms sleeps between them, about 400 ms in all, so work
 * posted back from background threads in between also gets run.
 */
internal fun idle() = repeat(20) {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(20)
}

/** The geo map (Maps.GeoMap) over the shipped content's locations. */
@RunWith(RobolectricTestRunner::class)
class GeoMapTest {
    @After
    fun reset() {
        // Clearing the root layout state makes the next test's onMap wait for its own root layout
        // rather than find this test's.
        RootLayoutState.state.value = null
        LocationStandIn.reset()
    }

    /**
     * Returns the Marker of the pin whose feature has this id; first throws NoSuchElementException
     * when no pin matches.
     */
    private fun markerOf(map: GeoMapFragment, id: String): Marker =
        map.viewModel.markerRegistry.pinMarkers.entries.first { it.value.feature.properties.id == id }.key

    /**
     * Ids behind the registry's dot markers, which these tests treat as the labels on show.
     */
    private fun labelsShown(map: GeoMapFragment) =
        map.viewModel.markerRegistry.dotMarkers.values.map { it.feature.properties.id }.toSet()

    @Test
    fun aTapOnAPinShowsItsLocationsDetailInTheMapsSheet() = onMap(
        params(feature("main-stage", 2.294, 48.856, detailRoute("main-stage")), feature("food-court", 2.2965, 48.8535, detailRoute("food-court"))),
    ) { map ->
        assertEquals(setOf("main-stage", "food-court"), map.viewModel.markerRegistry.pinMarkers.values.map { it.feature.properties.id }.toSet())
        // The two pins are far enough apart for both labels to show, and the sheet starts hidden
        // while nothing is selected.
        assertEquals(setOf("main-stage", "food-court"), labelsShown(map))
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, map.bottomSheetBehavior.state)

        val mapView = map.binding.geomapView
        // The pin's view is found among the map view's children by comparing each tag with the
        // feature's Marker.
        val pin = (0 until mapView.childCount).map { mapView.getChildAt(it) }.first { it.tag == markerOf(map, "main-stage") }
        pin.performClick()
        idle()

        // The click selects the feature, which collapses the sheet open and places the detail
        // fragment in the map's feature container.
        assertEquals("main-stage", map.viewModel.markerRegistry.selection.value?.properties?.id)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, map.bottomSheetBehavior.state)
        val detail = map.childFragmentManager.findFragmentById(R.id.geo_map_feature_container) as GeoMapDetailFragment
        assertTrue("Main Stage" in texts(detail.requireView()))
        assertTrue("1 Park Avenue" in texts(detail.requireView()))

        // Back is dispatched through the root layout's scope, where the map hangs its callback,
        // and it hides the sheet again.
        RootLayoutState.scope!!.onBackPressed()
        idle()
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, map.bottomSheetBehavior.state)
    }

    @Test
    fun aLabelOverAnotherLabelIsLeftOffUnlessItsFeatureIsSelected() = onMap(
        params(feature("main-stage", 2.294, 48.856, detailRoute("main-stage")), feature("food-court", 2.294, 48.85601, detailRoute("food-court"))),
    ) { map ->
        // The two pins stand on each other: the second label would cover the first.
        assertEquals(2, map.viewModel.markerRegistry.pinMarkers.size)
        // food-court sits 0.00001° of latitude, about 1 m, north of main-stage, so its label would
        // overlap; only main-stage's label is kept.
        assertEquals(setOf("main-stage"), labelsShown(map))

        val mapView = map.binding.geomapView
        (0 until mapView.childCount).map { mapView.getChildAt(it) }.first { it.tag == markerOf(map, "food-court") }.performClick()
        idle()
        // Selecting food-court brings its label back even though it still overlaps.
        assertEquals(setOf("main-stage", "food-court"), labelsShown(map))
    }

    @Test
    fun withLocationPermissionTheMapShowsTheUserInItsBoundsAndItsButtonMovesThere() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The user lies inside the params' camera bounds but about 600 m from the initial centre
        // (48.855, 2.295): roughly 500 m north and 330 m east. That is beyond the 300 m initial
        // radius, so the first view leaves the user out.
        val user = LatLng(48.8595, 2.2995)
        LocationStandIn.setLocation(Location("test").apply { latitude = user.latitude; longitude = user.longitude })
        onMap(params(feature("main-stage", 2.294, 48.856, detailRoute("main-stage")))) { map ->
            val googleMap = map.googleMap!!
            assertTrue(googleMap.isMyLocationEnabled)
            assertFalse(googleMap.projection.visibleRegion.latLngBounds.contains(user))

            // The location button moves the camera so the visible region takes in the user's
            // position.
            map.binding.myLocationButton.performClick()
            idle()
            assertTrue(googleMap.projection.visibleRegion.latLngBounds.contains(user))
        }
    }

    /**
     * Extra parameters placed ahead of mapData: a base predicate "stage OR food", and one checkbox
     * filter keyed "kind" with a single Food option. There is also a search button whose route
     * presents Maps.LocationDetail for food-court. The trailing comma lets the block sit directly
     * before the "mapData" key.
     */
    private val filteringAndSearch = """
        "filtering":{"predicate":"stage OR food","filters":{"kind":{"type":"checkbox","label":"Kind","operator":"OR","index":0,
          "options":[{"label":"Food","predicate":"food"}]}}},
        "search":{"placeholder":"Search here","route":{"mode":"present","feature":{"key":{"name":"Maps.LocationDetail","version":1},
          "params":{"locationId":"food-court","analytics":{"screenName":"Food"}}}}},
    """

    @Test
    fun theFilteringLetsThroughThePinsOfTheLocationsItPassesAndTheSearchButtonFollowsItsRoute() = onMap(
        params(feature("main-stage", 2.294, 48.856, detailRoute("main-stage")), feature("food-court", 2.2965, 48.8535, detailRoute("food-court")))
            .replace("\"mapData\"", filteringAndSearch + "\"mapData\""),
    ) { map ->
        fun pins() = map.viewModel.markerRegistry.pinMarkers.values.map { it.feature.properties.id }.toSet()
        assertEquals(setOf("main-stage", "food-court"), pins())
        // The filter's chip opens its options; its option keeps the food court's pin only.
        allViews(map.binding.filters).filterIsInstance<TextView>().single { it.text == "Kind" }.performClick()
        idle()
        // The chip opens its options in a dialog. The option views can arrive only after later
        // looper rounds, so the loop polls for up to 5 seconds until a CheckableOptionView exists.
        val selector = ShadowDialog.getLatestDialog()
        val end = System.currentTimeMillis() + 5000
        while (allViews(selector.window!!.decorView).none { it is CheckableOptionView } && System.currentTimeMillis() < end) idle()
        allViews(selector.window!!.decorView).filterIsInstance<CheckableOptionView>().single { it.binding.title.text == "Food" }.performClick()
        idle()
        // Checking Food narrows the pins to food-court while the dialog is still open, so the
        // filter applies on toggle, not on dismissal.
        assertEquals(setOf("food-court"), pins())
        selector.dismiss()
        idle()

        assertEquals("Search here", map.binding.searchInHereButton.text.toString())
        map.binding.searchInHereButton.performClick()
        idle()
        // The search button follows its route, which opens food-court's location detail as the
        // newest dialog.
        assertTrue("2 Park Avenue" in texts(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    @Test
    fun aMapBuiltAgainFromItsSavedStateKeepsItsFiltering() {
        val mapParams = params(feature("main-stage", 2.294, 48.856, detailRoute("main-stage")), feature("food-court", 2.2965, 48.8535, detailRoute("food-court")))
            .replace("\"mapData\"", filteringAndSearch + "\"mapData\"")
        onMap(mapParams) { map ->
            map.viewModel.filteringHandler.toggle("kind", 0)
            idle()
            // The state saved from the live fragment is given to a fresh fragment built from the
            // same params. The filtering survives only if the new fragment restores it from that
            // state.
            val saved = map.parentFragmentManager.saveFragmentInstanceState(map)
            val feature = unwrap(ServiceLocator.container.resolve(FeatureBase::class, GeoMapFeature.FEATURE_KEY, BindingParams())) as FeatureBase<*>
            val again = (feature.layout(Json.parseToJsonElement(mapParams)) as GeoMapFragment).apply { setInitialSavedState(saved) }
            map.parentFragmentManager.beginTransaction().replace(android.R.id.content, again).commitNow()
            idle()
            assertEquals(setOf("food-court"), again.viewModel.markerRegistry.pinMarkers.values.map { it.feature.properties.id }.toSet())
        }
    }

    @Test
    fun aPermissionRationaleClosedWithoutItsButtonAnswersNo() = onMap(params(feature("main-stage", 2.294, 48.856, detailRoute("main-stage")))) { map ->
        var answer: Boolean? = null
        // showRationale suspends until its dialog is answered, so it runs in the view lifecycle
        // scope and answer is read after the dialog is cancelled.
        map.viewLifecycleOwner.lifecycleScope.launch {
            answer = PermissionRationale("Location", "To show you on the map", "OK").showRationale(listOf(Manifest.permission.ACCESS_FINE_LOCATION))
        }
        idle()
        // Cancelling closes the dialog without pressing its OK button; the rationale must then
        // resolve to false, not leave answer null.
        ShadowDialog.getLatestDialog().cancel()
        idle()
        assertEquals(false, answer)
    }
}
