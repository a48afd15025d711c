package app.ui.sizing;

import androidx.compose.runtime.t1_2;

import ladder.filter.FilterHandler;

/**
 * Built once on class load and shared by every caller afterwards.
 */
public final class StateCache {
   public static final t1_2 cache;

   static {
      cache = new t1_2<>(new FilterHandler(2));
   }
}
