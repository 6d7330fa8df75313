package app.geomap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Passes the GoogleMap to channel once the map is ready.
 */
public final class ChannelForwarder implements OnMapReadyCallback {
    public final Jc.i channel;

    public ChannelForwarder(Jc.i channel) {
        this.channel = channel;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        this.channel.u(googleMap);
    }
}
