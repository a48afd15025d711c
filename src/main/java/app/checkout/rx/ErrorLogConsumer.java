/*
 * Rx consumer that casts each received value to Throwable and has no other effect.
 */
package app.checkout.rx;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
