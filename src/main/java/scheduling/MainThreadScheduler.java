package scheduling;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.exceptions.Exceptions;

/**
 * Holds the scheduler that runs work on the main looper.
 */
public final class MainThreadScheduler {
  public static final HandlerScheduler mainScheduler;

  static {
      HandlerScheduler scheduler;
      try {
          // Reading the holder runs its class initialization, which builds the main-looper
          // Handler; any failure, including null, is rethrown through Exceptions.propagate.
          scheduler = MainSchedulerHolder.INSTANCE;
          if (scheduler == null) {
              throw new NullPointerException("Scheduler Callable returned null");
          }
      } catch (Throwable e) {
          throw Exceptions.propagate(e);
      }
      mainScheduler = scheduler;
  }

  public static HandlerScheduler getScheduler() {
    HandlerScheduler scheduler = mainScheduler;
    if (scheduler == null) {
      throw new NullPointerException("scheduler == null");
    }
    return scheduler;
  }

  public static final class MainSchedulerHolder {
    /**
     * Created once, when this holder class is first used.
     */
    public static final HandlerScheduler INSTANCE = new HandlerScheduler(new Handler(Looper.getMainLooper()));
  }

}
