/*
 * Holds a static composition local whose default value comes from a DeferredInit created with 3.
 */
package app.ui.sizing;

import androidx.compose.runtime.ProvidableCompositionLocal;

import app.preorder2.DeferredInit;

public final class FlowCache {
   public static final ProvidableCompositionLocal cache;

   static {
      cache = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(new DeferredInit(3));
   }
}
