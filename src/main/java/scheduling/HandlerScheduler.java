/*
 * Adapts an Android Handler to an RxJava Scheduler: each task is wrapped in a ScheduledRunnable
 * and posted as a delayed Message on that handler's thread. Direct scheduling returns the wrapper
 * for one-off cancellation, while a HandlerWorker tags its messages with itself so dispose can
 * drop all of them in one call and then refuses new work.
 */
package scheduling;

import android.os.Handler;
import android.os.Message;

import io.reactivex.internal.disposables.EmptyDisposable;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
  public final Handler handler;

  public HandlerScheduler(Handler handler) {
    this.handler = handler;
  }

  @Override public final Scheduler.Worker createWorker() {
    return new HandlerWorker(handler);
  }

  @Override public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    if (unit == null) throw new NullPointerException("unit == null");

      ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
      Message message = Message.obtain(handler, scheduled);
      // toMillis truncates, so a delay of 1500 microseconds posts after 1 ms.
      handler.sendMessageDelayed(message, unit.toMillis(delay));
      return scheduled;

  }

  public static final class HandlerWorker extends Scheduler.Worker {
    public final Handler handler;

    public volatile boolean disposed;

    public HandlerWorker(Handler handler) {
      this.handler = handler;
    }

    @Override
    public final Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
      // The local named disposed shadows the field, which is why the field is read through this.
      Disposable disposed = EmptyDisposable.INSTANCE;
      if (unit == null) throw new NullPointerException("unit == null");
      if (this.disposed) {
        return disposed;
      }

      ScheduledRunnable scheduled = new ScheduledRunnable(handler, runnable);

      Message message = Message.obtain(handler, scheduled);
      message.obj = this; // Used as token for batch disposal of this worker's runnables.
      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // Re-check disposed state for removing in case we were racing a call to dispose().
      if (this.disposed) {
        // If dispose ran between the first check and the post, its token sweep may have missed
        // this message, so it is removed here by callback.
        handler.removeCallbacks(scheduled);
        return disposed;
      }

      return scheduled;
    }

    @Override public final void dispose() {
      disposed = true;
      handler.removeCallbacksAndMessages(this /* token */);
    }

    @Override public final boolean isDisposed() {
      return disposed;
    }
  }

  public static final class ScheduledRunnable implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable runnable;

    public volatile boolean disposed; // Tracked solely for isDisposed().

    public ScheduledRunnable(Handler handler, Runnable runnable) {
      this.handler = handler;
      this.runnable = runnable;
    }


    @Override public final void dispose() {
      // Removing by callback cancels the message whether it was posted directly or through a
      // worker.
      handler.removeCallbacks(this);
      disposed = true;
    }


    @Override public final boolean isDisposed() {
      return disposed;
    }


    @Override public final void run() {
      try {
        runnable.run();
      } catch (Throwable t) {
        // Errors from the task go to the RxJava global error handler instead of propagating into
        // the Handler's looper.
        RxJavaPlugins.onError(t);
      }
    }
  }
}
