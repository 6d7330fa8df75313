package app.geomap

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.ui.binding.FragmentContainerBinding
import com.allevan.interfacekit.filtering.filteringbar.ui.FilteringBar
import com.allevan.interfacekit.ui.views.navigationcontrols.NavigateBackButton
import com.allevan.interfacekit.ui.views.navigationcontrols.NavigateCloseButton
import com.google.android.gms.maps.MapView
import com.google.android.material.button.MaterialButton

/** The views of the geo map's layout (`geo_map_fragment`): the map, the sheet of a feature's detail and the buttons over the map. */
class GeoMapFragmentBinding(
    private val rootView: ConstraintLayout,
    val fragmentContainer: FragmentContainerBinding,
    val filters: FilteringBar,
    val geomapView: MapView,
    val myLocationButton: MaterialButton,
    val navigationMenuBackButton: NavigateBackButton,
    val navigationMenuCloseButton: NavigateCloseButton,
    val searchInHereButton: MaterialButton,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

/** The string followed by [other], as Java's `String.concat`. */
internal fun String.concat(other: String): String = this + other

/** The container the screen resolves its services from. */
internal fun ServiceLocator.scope(): DefaultContainer = container
