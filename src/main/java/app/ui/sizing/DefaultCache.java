/*
 * Publishes the app's color composition local, obtained from AppColorsKt, under several static
 * names so callers can use whichever one they reference.
 */
package app.ui.sizing;

import androidx.compose.runtime.ProvidableCompositionLocal;


public final class DefaultCache {
   public static final ProvidableCompositionLocal<AppColors> cache;
   /** The same local, under the names other screens use. */
   public static final ProvidableCompositionLocal<AppColors> local = AppColorsKt.getLocalAppColors();
   /**
    * Aliases copy local's reference and must stay declared after it, or Java rejects the forward
    * reference.
    */
   public static final ProvidableCompositionLocal<AppColors> LOCAL = local;
   public static final ProvidableCompositionLocal<AppColors> LocalColors = local;
   public static final ProvidableCompositionLocal<AppColors> LocalAppColors = local;
   public static final ProvidableCompositionLocal<AppColors> colors = local;

   static {
      cache = AppColorsKt.getLocalAppColors();
   }
}
