/*
 * Holds a reference to a GeoMapFragment and nothing else.
 */
package app.geomap;

public final class FragmentHolder {
    public final GeoMapFragment fragment;

    public FragmentHolder(GeoMapFragment fragment) {
        this.fragment = fragment;
    }
}
