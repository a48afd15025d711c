/*
 * A mutable zoom record with a fixed scale, an animating flag and a packed offset that starts at
 * 0.
 */
package app.otp;

public final class ZoomState {
    public final float scale;
    public boolean animating;
    public long offset;

    public ZoomState(float scale) {
        this.scale = scale;
        long zero = 0;
        this.offset = (zero & 4294967295L) | (zero << 32);
    }
}
