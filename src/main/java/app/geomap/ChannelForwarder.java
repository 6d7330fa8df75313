/*
 * Bridges the map-ready callback to coroutines by offering the ready GoogleMap to a send channel;
 * offer never suspends, so the callback returns at once.
 */
package app.geomap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import kotlinx.coroutines.channels.SendChannel;

public final class ChannelForwarder implements OnMapReadyCallback {
    public final SendChannel<GoogleMap> channel;

    public ChannelForwarder(SendChannel<GoogleMap> channel) {
        this.channel = channel;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        this.channel.offer(googleMap);
    }
}
