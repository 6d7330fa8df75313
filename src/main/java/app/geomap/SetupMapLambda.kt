/*
 * Sets up the map once the GoogleMap is ready. It disables rotation and zoom gestures, applies a
 * style loaded from a raw JSON resource, and restricts the camera to the configured area. It wires
 * the fragment in as the listener for marker clicks and camera idle, and optionally replaces the
 * tiles with a flat colour. It then copies zoom limits and the projection into the view model,
 * starts drawing features in the background, and reselects a remembered feature. State kept in the
 * view model (restrictedArea, shouldRefresh, selectedLocationId) changes how a repeated setup
 * behaves.
 */
package app.geomap

import com.allevan.app.R
import app.geomap.MapZoomKt.zoomForCircle
import app.geomap.MapZoomKt.zoomToFitBounds
import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.allevan.maps.geomap.data.MapData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.coroutines.suspendCoroutine

@SuppressLint("MissingPermission")
internal suspend fun GeoMapFragment.setupMap() {
    // Suspends until MapReadyCallback resumes the continuation with the map, so this function must
    // be called from a coroutine.
    googleMap = suspendCoroutine { continuation ->
        mapView.getMapAsync(MapReadyCallback(continuation))
    }

    // googleMap is already stored at this point, so a detached fragment keeps the map but skips
    // all configuration below.
    val ctx = context ?: return

    // The measured width and height go into the zoom calculations as the area the camera has to
    // fit.
    horizontalPadding = mapView.measuredWidth.toDp()
    verticalPadding = mapView.measuredHeight.toDp()

    googleMap!!.apply {
        uiSettings.isCompassEnabled = data.camera.compassEnabled
        uiSettings.isMapToolbarEnabled = false
        uiSettings.isRotateGesturesEnabled = false
        uiSettings.isZoomGesturesEnabled = false
        isBuildingsEnabled = false

        // Maps with polygons use a style without points of interest
        val rawStyle = if (data.mapData.features.any { feature ->
                feature.geometry.type == MapData.GeometryType.Polygon
            }) R.raw.googlemaps_styling_no_points
        else R.raw.googlemaps_styling

        // The whole raw resource is read into memory, because MapStyleOptions takes the style as a
        // JSON string.
        val inputStream = ctx.resources.openRawResource(rawStyle)
        val styleJson = try {
            val os = ByteArrayOutputStream()
            try {
                val buffer = ByteArray(1024)
                // Reads in chunks of up to 1024 bytes until read returns -1 at end of stream,
                // writing only the bytes actually read each time.
                var read = inputStream.read(buffer, 0, 1024)
                while (read != -1) {
                    os.write(buffer, 0, read)
                    read = inputStream.read(buffer, 0, 1024)
                }
            } finally {
                // Failures while closing are ignored
                try {
                    inputStream.close()
                } catch (ignored: IOException) {
                }
                try {
                    os.close()
                } catch (ignored: IOException) {
                }
            }
            os.toByteArray().toString(Charsets.UTF_8)
        } catch (e: IOException) {
            // A read failure becomes an unchecked NotFoundException naming the resource, which
            // propagates out of setupMap.
            throw Resources.NotFoundException("Failed to read resource $rawStyle: $e")
        }
        setMapStyle(MapStyleOptions(styleJson))

        viewModel.zoomLevel.value = cameraPosition.zoom
        // Only user gestures call onMapDrag; camera moves made in code, such as the moveCamera
        // calls here, report other reasons.
        setOnCameraMoveStartedListener { reason ->
            if (reason == OnCameraMoveStartedListener.REASON_GESTURE) viewModel.onMapDrag()
        }

        setOnMarkerClickListener(this@setupMap)
        setOnCameraIdleListener(this@setupMap)

        val initialCamera = data.camera.initial
        // The initial camera is applied only while the view model has no restricted area stored;
        // once it is stored below, a later setup keeps the existing camera position.
        if (viewModel.restrictedArea == null) {
            moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        initialCamera.center,
                        zoomForCircle(
                            initialCamera.center,
                            horizontalPadding,
                            verticalPadding,
                            initialCamera.radius,
                            0,
                        ),
                        0f,
                        initialCamera.bearing,
                    ),
                ),
            )
        }

        setLatLngBoundsForCameraTarget(data.camera.restrictedArea)
        viewModel.restrictedArea = data.camera.restrictedArea
        // The minimum zoom is derived from the restricted area and the map's size, so zooming out
        // is limited by that fit.
        setMinZoomPreference(
            zoomToFitBounds(
                data.camera.restrictedArea,
                horizontalPadding,
                verticalPadding,
                0,
            ),
        )
        // A background colour replaces the map tiles with a single-coloured overlay covering the world
        data.backgroundColor?.let { backgroundColor ->
            mapType = GoogleMap.MAP_TYPE_NONE
            val background = ColorDrawable(backgroundColor.toArgb())
            addGroundOverlay(
                GroundOverlayOptions().apply {
                    // A 1x1 bitmap of the colour is stretched across the overlay bounds.
                    image(BitmapDescriptorFactory.fromBitmap(background.toBitmap(1, 1)))
                    // The bounds include both extreme corners and the origin, so the overlay spans
                    // the full latitude and longitude range.
                    positionFromBounds(
                        LatLngBounds.Builder()
                            .include(LatLng(-90.0, -180.0))
                            .include(LatLng(90.0, 180.0))
                            .include(LatLng(0.0, 0.0))
                            .build(),
                    )
                    // A zIndex of -1 draws the overlay below other overlays left at the default
                    // zIndex of 0.
                    zIndex(-1f)
                },
            )
        }

        viewModel.maxZoomLevel = maxZoomLevel
        viewModel.minZoomLevel = minZoomLevel

        // Publishes the map's projection as it is at this moment, after style and camera setup.
        viewModel.mapStyleLoader.value = projection

        val onFeatureTap: (MapData.Feature) -> Unit = { feature -> onPinTap(feature) }
        // Features are drawn on the Default dispatcher, concurrently with the selection logic
        // below; taps on them are routed to onPinTap.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            displayFeatures(onFeatureTap)
        }

        // The initial feature is only used on the first setup; afterwards the current or default selection is restored
        var featureName = viewModel.selectedLocationId
        // Example: on a first setup with shouldRefresh false and selectedLocationId "a", the
        // result is "a". On a refresh where the registry selection has id "b", the result is "b"
        // instead.
        if (featureName == null || viewModel.shouldRefresh) {
            featureName = if (viewModel.markerRegistry.selection.value?.properties?.id != null) {
                viewModel.markerRegistry.selection.value?.properties?.id
            } else viewModel.selectedLocationId
        }
        // Setting this ensures that every later setup prefers the live selection over
        // selectedLocationId.
        viewModel.shouldRefresh = true

        featureName
            ?.let { name ->
                data.mapData.features.firstOrNull { feature -> feature.properties.id == name }
            }
            ?.also { selectedMarker ->
                onPinTap(selectedMarker)
                // Only point features recentre the camera, and newLatLng keeps the current zoom;
                // other geometries are selected without moving the camera.
                selectedMarker.geometry.takeIf { it.type == MapData.GeometryType.Point }
                    ?.let { geometry -> moveCamera(CameraUpdateFactory.newLatLng(geometry.toLatLng())) }
            }
    }

}
