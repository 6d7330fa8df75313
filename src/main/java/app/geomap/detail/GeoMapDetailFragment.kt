/*
 * Keeps the layout data as JSON in its arguments, builds a bare frame whose generated id survives
 * recreation through the saved state, and puts the location detail into that frame only on first
 * creation.
 */
package app.geomap.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.maps.locationdetail.LocationDetailLayout
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.maps.locationdetail.LocationDetailLayoutData
import kotlinx.serialization.json.Json

/**
 * The detail of a geo map's feature in the map's bottom sheet: the location detail of the
 * feature's location; [parentFeatureInfo] names the map it is shown in.
 */
class GeoMapDetailFragment() : Fragment() {
    /**
     * The empty constructor lets the framework recreate the fragment, and the arguments keep the
     * data across that.
     */
    constructor(data: LocationDetailLayoutData) : this() {
        arguments = Bundle().apply { putString(DATA, Json.encodeToString(LocationDetailLayoutData.serializer(), data)) }
    }

    var parentFeatureInfo: FeatureInfo? = null

    private var containerId = View.NO_ID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            if (containerId == View.NO_ID) {
                // Reusing the saved id lets a restored child find its container again.
                containerId = savedInstanceState?.getInt(CONTAINER_ID, View.NO_ID)?.takeIf { it != View.NO_ID }
                    ?: View.generateViewId()
            }
            id = containerId
        }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CONTAINER_ID, containerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After recreation the child fragment manager restores the detail itself.
        if (savedInstanceState != null) return
        // Needs arguments set by the data constructor; without them, requireArguments throws.
        val data = Json.decodeFromString(LocationDetailLayoutData.serializer(), requireArguments().getString(DATA)!!)
        childFragmentManager.beginTransaction().replace(view.id, LocationDetailLayout(data)).commit()
    }

    private companion object {
        const val DATA = "GeoMapDetailData"
        const val CONTAINER_ID = "GeoMapDetailContainerId"
    }
}
