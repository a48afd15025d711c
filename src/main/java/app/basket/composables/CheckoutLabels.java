package app.basket.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The count labels of CheckoutLabels.kt under the names and argument order their restart lambdas
 * (SurfaceWrapperA/B) call.
 */
public final class CheckoutLabels {
   private CheckoutLabels() {
   }

   public static void countLabel(Modifier modifier, Composer composer, int count, int changed) {
      CheckoutLabelsKt.__countLabel(modifier, count, composer, changed);
   }

   public static void annotatedCountLabel(Modifier modifier, Composer composer, int count, int changed) {
      CheckoutLabelsKt.__annotatedCountLabel(modifier, count, composer, changed);
   }
}
