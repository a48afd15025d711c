/*
 * Bridges an Android OutcomeReceiver callback to a suspended Kotlin coroutine, using the inherited
 * atomic flag to remember whether an outcome has already been delivered.
 */
package app.locale;

import kotlin.ResultKt;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

public final class ContinuationOutcomeReceiver<R, E extends Throwable> extends AtomicBoolean implements OutcomeReceiver<R, E> {
    public final Continuation continuation;

    public ContinuationOutcomeReceiver(Continuation continuation) {
        super(false);
        this.continuation = continuation;
    }

    // only the first outcome resumes the continuation
    public final void onError(E e) {
        if (!compareAndSet(false, true)) {
            return;
        }
        // The error is wrapped as a failure result, so the coroutine resumes by throwing it.
        this.continuation.resumeWith(ResultKt.createFailure(e));
    }

    public final void onResult(R r) {
        if (!compareAndSet(false, true)) {
            return;
        }
        this.continuation.resumeWith(r);
    }

    @Override
    public final String toString() {
        // Reports the flag, which becomes true once either callback has run.
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }
}
