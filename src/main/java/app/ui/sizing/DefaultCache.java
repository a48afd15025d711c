package app.ui.sizing;

import androidx.compose.runtime.ProvidableCompositionLocal;


/**
 * Created once during class loading, and every caller shares this instance.
 */
public final class DefaultCache {
   public static final ProvidableCompositionLocal<AppColors> cache;

   static {
      cache = AppColorsKt.getLocalAppColors();
   }
}
