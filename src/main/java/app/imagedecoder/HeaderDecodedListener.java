/*
 * Header callback for ImageDecoder that fixes the decode settings before pixels are decoded and
 * reports the image size to native code. It reads the pool object from the owning
 * DefaultBitmapDecoder at each callback; when that is null the size is not reported.
 */
package app.imagedecoder;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.util.Size;

import io.flutter.embedding.engine.FlutterJNI;

import imaging.ImageCallback;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {

    public final DefaultBitmapDecoder decoder;

    public HeaderDecodedListener(DefaultBitmapDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        // Always decode into the sRGB color space
        imageDecoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
        // Software allocation gives a bitmap whose pixels can be read and copied, unlike a
        // hardware bitmap.
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);

        ImageCallback callback = decoder.bitmapPool;
        if (callback != null) {
            Size imageSize = imageInfo.getSize();
            // Width and height are the sizes from the image header.
            FlutterJNI.nativeImageHeaderCallback(callback.handle, imageSize.getWidth(), imageSize.getHeight());
        }
    }

}
