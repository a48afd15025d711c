package app.ui.sizing;

import androidx.compose.runtime.t1_2;

import app.ui.screens.AllEventsNoOpHandler;

/**
 * Created once during class loading, and every caller shares this instance.
 */
public final class DefaultCache {
   public static final t1_2 cache;

   static {
      cache = new t1_2<>(new AllEventsNoOpHandler(2));
   }
}
