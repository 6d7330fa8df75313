package app.svg;

/**
 * Where an SVG image is read from (e.g. a stream, {@link StreamImageSource}).
 */
public abstract class ImageSource {
}
