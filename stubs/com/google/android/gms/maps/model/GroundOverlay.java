// Stands for Play services' ground overlay (drawn by the Play services app, not here); the map
// stand-in keeps the overlay's colour as its background.
package com.google.android.gms.maps.model;

public final class GroundOverlay {
}
