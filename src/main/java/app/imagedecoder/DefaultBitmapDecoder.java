/*
 * Decodes a ByteBuffer with the platform ImageDecoder, attaching a HeaderDecodedListener bound to
 * this decoder so its bitmapPool callback is consulted once the header is read; decode failures
 * yield null.
 */
package app.imagedecoder;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.ImageDecoder.OnHeaderDecodedListener;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

import imaging.ImageCallback;

public class DefaultBitmapDecoder implements BitmapDecoder {

    public final ImageCallback bitmapPool;

    public DefaultBitmapDecoder(ImageCallback bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Bitmap decode(ByteBuffer input, DecodeInfo info) {
        ImageDecoder.Source source = ImageDecoder.createSource(input);
        try {
            OnHeaderDecodedListener onHeaderDecodedListener
                    = new HeaderDecodedListener(this);
            return ImageDecoder.decodeBitmap(source, onHeaderDecodedListener);
        } catch (IOException exception) {
            Log.e("FlutterImageDecoderImplDefault", "Failed to decode image", exception);
            return null;
        }
    }

}
