/*
 * Callback that takes a packed size, multiplies both dimensions by a fixed scale, and writes the
 * result into a shared MutableState only when it differs from the size stored there. Skipping
 * equal values avoids a state write on each call. For example, a size of 100x40 with scale 2
 * stores 200x80.
 */
package app.ui.compose8;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragScaleHandler implements Function1 {
    public final MutableState offsetState;
    public final float scale;

    public DragScaleHandler(float scale, MutableState offsetState) {
        this.scale = scale;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object value) {
        long packedSize = SizeCalls.packedValue(value);

        // Both halves of the packed value are float bits: width in the high word, height in the low word.
        float width = Float.intBitsToFloat(((int) (packedSize >> 32)))*scale;
        float height = Float.intBitsToFloat(((int) (packedSize & 0xFFFFFFFFL)))*scale;

        MutableState m = offsetState;

        long currentSize = SizeCalls.packedValue(m.getValue());

        float currentWidth = Float.intBitsToFloat((int) (currentSize >> 32));
        float currentHeight = Float.intBitsToFloat((int) (currentSize & 0xFFFFFFFFL));

        // Floats are compared with !=, so a NaN dimension always counts as changed and is written
        // on every call.
        if (currentWidth != width || currentHeight != height) {
            // Width bits are re-packed into the high 32 bits and height bits into the low 32. The
            // mask keeps a negative height's sign-extended bits from overwriting the width.
            m.setValue(SizeCalls.boxedSize(((long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xFFFFFFFFL)));
        }

        return Unit.INSTANCE;
    }
}
