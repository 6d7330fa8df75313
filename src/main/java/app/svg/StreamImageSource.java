/*
 * Image source whose data comes from an InputStream held as given.
 */
package app.svg;

import java.io.InputStream;

public final class StreamImageSource extends ImageSource {
    public final InputStream stream;

    public StreamImageSource(InputStream inputStream) {
        this.stream = inputStream;
    }
}
