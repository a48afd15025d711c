/*
 * Mutable bag of decode parameters; the decoders here read rotation and colorMode.
 */
package app.imagedecoder;

public final class DecodeInfo {

    public int width;
    public int height;
    public int rotation;
    public String mimeType;
    public int colorMode;
    public int sampleSize;
    public int flags;

}
