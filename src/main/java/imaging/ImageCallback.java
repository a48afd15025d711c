package imaging;

/**
 * The native image generator that a decode reports to: handle is its address, which
 * HeaderDecodedListener passes with the decoded image size to FlutterJNI.nativeImageHeaderCallback.
 */
public final class ImageCallback {
    public final long handle;

    public ImageCallback(long handle) {
        this.handle = handle;
    }
}
