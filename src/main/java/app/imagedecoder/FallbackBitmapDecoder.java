/*
 * Bitmap decoder that first tries the inherited decode and, only when that returns null, decodes
 * the buffer's remaining bytes with BitmapFactory in ARGB_8888. A fallback result is rotated when
 * info.rotation is non-zero and then passed through the color-mode step; if the fallback also
 * returns null, the result is null.
 */
package app.imagedecoder;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;

import java.nio.ByteBuffer;

import utils.ArrayUtils;

import imaging.ImageCallback;

public final class FallbackBitmapDecoder extends DefaultBitmapDecoder {

    public FallbackBitmapDecoder(ImageCallback bitmapPool) {
        super(bitmapPool);
    }

    @Override
    public final Bitmap decode(ByteBuffer input, DecodeInfo info) {
        Bitmap bitmap = super.decode(input, info);
        // A bitmap from the inherited decoder is returned as is, without the rotation and
        // color-mode steps below.
        if (bitmap != null) return bitmap;

        // The copy runs from the current position to the limit; rewind then sets the position to
        // 0, not back to where it was.
        byte[] array = new byte[input.remaining()];
        input.get(array);
        input.rewind();

        Options options = new Options();
        options.inPreferredConfig = Config.ARGB_8888;
        Bitmap result = BitmapFactory.decodeByteArray(
                array,
                0,
                array.length,
                options
        );
        if (result == null) return null;

        if (info.rotation != 0) {
            Matrix rotMatrix = new Matrix();
            rotMatrix.postRotate(info.rotation);
            // Rotation is done with filtering; rotating a 400x300 bitmap by 90 yields a 300x400
            // one.
            Bitmap rotated = Bitmap.createBitmap(
                    result,
                    0, 0,
                    result.getWidth(), result.getHeight(),
                    rotMatrix, true
            );
            result.recycle();
            return ArrayUtils.applyColorMode(rotated, info.colorMode);
        }

        return ArrayUtils.applyColorMode(result, info.colorMode);
    }

}
