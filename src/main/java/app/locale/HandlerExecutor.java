/*
 * Runs commands by posting them to an Android Handler's queue. A null command throws
 * NullPointerException, and when post returns false the command is rejected with
 * RejectedExecutionException rather than dropped.
 */
package app.locale;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        if (command == null) {
            throw new NullPointerException();
        }
        if (this.handler.post(command)) {
            return;
        }
        throw new RejectedExecutionException(this.handler + " is shutting down");
    }
}
