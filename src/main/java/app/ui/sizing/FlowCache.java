package app.ui.sizing;

import androidx.compose.runtime.L_2;

import app.preorder2.DeferredInit;

/**
 * Initialized once when the class loads, and all readers share it.
 */
public final class FlowCache {
   public static final L_2 cache;

   static {
      cache = new L_2<>(new DeferredInit(3));
   }
}
