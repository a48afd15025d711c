/*
 * Serves a byte array as a MediaDataSource, reading from memory with nothing to release on close.
 */
package app.imagedecoder;

import android.media.MediaDataSource;

import java.io.IOException;

public final class ByteArrayMediaDataSource extends MediaDataSource {

    public final byte[] data;

    public ByteArrayMediaDataSource(byte[] data) {
        this.data = data;
    }

    @Override
    public final void close() throws IOException {}

    @Override
    public final long getSize() throws IOException {
        return data.length;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        if (position >= data.length) return -1;
        // Reads past the end are clamped: with 10 bytes, position 8 and size 5, only 2 bytes are
        // copied and 2 is returned; a position at or beyond the end returns -1.
        if (position + size > data.length) size = (int) (data.length - position);
        System.arraycopy(data, (int) position, buffer, offset, size);
        return size;
    }

}
