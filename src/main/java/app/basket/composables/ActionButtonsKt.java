package app.basket.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

/**
 * The basket line's swipe buttons (CartItemActionButtons.kt) under the names and argument order
 * their restart lambdas (ButtonWrapper, ToggleWrapper) call.
 */
public final class ActionButtonsKt {
   private ActionButtonsKt() {
   }

   public static void DeleteButton(int changed, Composer composer, Modifier modifier, Function0 onClick, boolean isLoading) {
      CartItemActionButtonsKt.DeleteButton(modifier, isLoading, onClick, composer, changed);
   }

   public static void BookmarkButton(Modifier modifier, boolean isUpdating, boolean isLoading, Function0 onClick, Composer composer, int changed) {
      CartItemActionButtonsKt.BookmarkButton(modifier, isUpdating, isLoading, onClick, composer, changed);
   }
}
