// Stands in for the AppBrain SDK's image URL helper (the server's resize parameters are not known: the URL is used as given).
package app.core2;

public final class ImageRequest {
    /** The URL to load an image of about {@code size} pixels from. */
    public static String create(String url, int size, int mode) {
        return url;
    }

    /** The URL of the image resized to about {@code size} pixels. */
    public static String resizedUrl(String url, int size, int mode) {
        return url;
    }
}
