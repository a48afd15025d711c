/*
 * Wraps a sink so that an IOException from the delegate's write, flush or close goes to the
 * callback rather than to the caller. The timeout is the delegate's own.
 */
package app.cache.disk;

import kotlin.jvm.functions.Function1;

import java.io.EOFException;
import java.io.IOException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

// Reports I/O errors to the callback instead of throwing; after the first error, writes are discarded.
public final class FaultHidingSink implements Sink {

    public final Sink delegate;
    public final Function1 onError;
    /**
     * Set by any failure and never cleared; flush and close still reach the delegate afterwards.
     */
    public boolean hasErrors;

    public FaultHidingSink(Sink delegate, Function1 onError) {
        this.delegate = delegate;
        this.onError = onError;
    }

    @Override
    public final void close() {
        try {
            delegate.close();
        } catch (IOException e) {
            hasErrors = true;
            onError.invoke(e);
        }

    }

    @Override
    public final void flush() {
        try {
            delegate.flush();
        } catch (IOException e) {
            hasErrors = true;
            onError.invoke(e);
        }

    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public final void write(Buffer source, long byteCount) throws EOFException {
        if (hasErrors) {
            // Skipping consumes the bytes as a write would, leaving the caller's buffer drained;
            // it throws EOFException if fewer than byteCount bytes are buffered.
            source.skip(byteCount);
        } else {
            try {
                delegate.write(source, byteCount);
            } catch (IOException e) {
                hasErrors = true;
                onError.invoke(e);
            }
        }
    }
}
