/*
 * Turns encoded bytes in a ByteBuffer, plus DecodeInfo, into a Bitmap.
 */
package app.imagedecoder;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface BitmapDecoder {

    Bitmap decode(ByteBuffer input, DecodeInfo info);

}
