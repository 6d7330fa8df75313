/*
 * Click callback for the search button that navigates, through the fragment's navigator, to the
 * route stored in the search configuration it was built with; the clicked view passed to invoke is
 * ignored.
 */
package app.geomap;

import core.Unit;

import com.allevan.interfacekit.navigation.route.Router;
import com.allevan.maps.geomap.GeoMapLayoutData;

import functions.Function1;
import reflect.KProperty;

public final class RouteClickListener implements Function1 {
    public final GeoMapFragment fragment;
    public final GeoMapLayoutData.Search searchConfig;

    public RouteClickListener(GeoMapFragment fragment, GeoMapLayoutData.Search searchConfig) {
        this.fragment = fragment;
        this.searchConfig = searchConfig;
    }

    @Override
    public final Object invoke(Object obj) {
        KProperty[] delegatedProperties = GeoMapFragment.properties;
        Router.DefaultImpls.navigate((Router) fragment.navigator.getValue(), this.searchConfig.route, fragment);
        return Unit.INSTANCE;
    }
}
