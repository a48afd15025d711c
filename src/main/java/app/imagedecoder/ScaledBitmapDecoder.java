/*
 * Decodes through DefaultBitmapDecoder and always passes the result, including a null from a
 * failed decode, to ArrayUtils.applyColorMode with info.colorMode.
 */
package app.imagedecoder;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

import utils.ArrayUtils;

import imaging.ImageCallback;

public final class ScaledBitmapDecoder extends DefaultBitmapDecoder {

    public ScaledBitmapDecoder(ImageCallback bitmapPool) {
        super(bitmapPool);
    }

    @Override
    public final Bitmap decode(ByteBuffer input, DecodeInfo info) {
        Bitmap scaled = super.decode(input, info);
        return ArrayUtils.applyColorMode(scaled, info.colorMode);
    }

}
