/*
 * Holds a static composition local that falls back to the shared DefaultPresets instance when none
 * is provided.
 */
package app.ui.sizing;

import androidx.compose.runtime.ProvidableCompositionLocal;


public final class StateCache {
   public static final ProvidableCompositionLocal cache;

   static {
      cache = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(() -> DefaultPresets.INSTANCE);
   }
}
