/*
 * Builds the order detail screen as a Card drawn over the theme's surface color. A remembered
 * collapsing-toolbar scroll behavior supplies the nested-scroll connection on the root modifier.
 * The same behavior object also goes to the top bar lambda, so scrolling routed through the
 * modifier reaches the toolbar. The snackbar host and the main content are two further remembered
 * composable lambdas. A restart scope re-runs the function with the same arguments.
 */
package app.orderdetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt;

import app.layout.LayoutUtils;
import app.navigation2.ProductDetailLambda;
import app.navigation2.ScreenContentLambda;
import app.navigation2.StateContentLambda;
import app.nestedscroll.ScrollConnection;
import app.orders.OrderDetailActions;
import app.orders.OrderDetailState;
import app.snackbar.SnackbarHostState;
import app.theme.colors.CardComposable;
import app.titlebar.CollapsingToolbarScrollBehavior;
import app.topbar.TopBarLambda;
import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;
import compose.internal.ComposableLambdas;

public final class OrderDetailScreenKt {
   public static final void OrderDetailScreen(final OrderDetailState state, final SnackbarHostState snackbarHostState, final OrderDetailActions actions, Composer $composer, final int $changed) {
      Composer $composer_ = $composer.startRestartGroup(-137546017);
      // Each parameter gets a three-bit slot: 2, 16 or 128 marks it unchanged, and 4, 32 or 256
      // marks it changed. State is compared by instance, the other two by equality.
      int $dirty = $changed | ($composer_.changedInstance(state) ? 4 : 2) | ($composer_.changed(snackbarHostState) ? 32 : 16) | ($composer_.changed(actions) ? 256 : 128);
      // With all three unchanged and bit 0 clear, $dirty is 2|16|128 = 146, and masking with 147
      // keeps 146. Only then, and only if the composer allows skipping, is the body skipped. If
      // state changed, $dirty is 4|16|128 = 148, which masks to 144 and forces the body.
      if (($dirty & 147) != 146 || !$composer_.getSkipping()) {
         $composer_.startDefaults();
         if (($changed & 1) != 0 && !$composer_.getDefaultsInvalid()) {
            $composer_.skipToGroupEnd();
         }

         $composer_.endDefaults();
         // Created once per composition and kept across recompositions; the top bar and the
         // nestedScroll modifier must share this one instance.
         final CollapsingToolbarScrollBehavior scrollBehavior = LayoutUtils.rememberPairState($composer_);
         ScrollConnection connection = scrollBehavior.nestedScrollConnection;
         Modifier modifier_blur = NestedScrollModifierKt.nestedScroll(Modifier.Companion.a, connection, null);
         final long containerColor = ((AppColors) $composer_.consume(DefaultCache.cache)).surfaceColor();
         // The fixed integer keys let each lambda be remembered and reused across recompositions
         // instead of being rebuilt.
         CardComposable.Card(modifier_blur, ComposableLambdas.rememberComposableLambdaImpl(1049594523, new TopBarLambda(scrollBehavior, actions, state, 2), $composer_), null,
               ComposableLambdas.rememberComposableLambdaImpl(-916392231, new StateContentLambda(snackbarHostState, 2), $composer_), null, 0, containerColor, 0L, null,
               ComposableLambdas.rememberComposableLambdaImpl(2005463344, new ScreenContentLambda(state, 2, actions), $composer_), $composer_, 805309488, 436);
      } else {
         $composer_.skipToGroupEnd();
      }

      // endRestartGroup returns null when no restart is needed; otherwise ProductDetailLambda
      // re-invokes this function with the same three arguments and the original $changed.
      ScopeUpdateScope scope = $composer_.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ProductDetailLambda(state, snackbarHostState, actions, $changed, 2));
      }
   }
}
