package app.basket.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

/**
 * The footer composables of CheckoutFooter.kt under the names and argument order their restart
 * lambdas (ContentWrapperA/B) call: every argument is passed, so no default is used.
 */
public final class CheckoutFooter {
   private CheckoutFooter() {
   }

   public static void layoutFooter(Modifier modifier, int count, int total, int index, boolean enabled, boolean selected, boolean visible, boolean loading, boolean checked, Function0 onClick, Composer composer, int changed) {
      CheckoutFooterKt.__layoutFooter(modifier, count, total, index, enabled, selected, visible, loading, checked, onClick, composer, changed, 0);
   }

   public static void totalLabel(Modifier modifier, int count, int total, Composer composer, int changed) {
      CheckoutFooterKt.__totalLabel(modifier, count, total, composer, changed);
   }
}
