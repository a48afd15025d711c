/*
 * Draws the reservation screen as a Card over the theme surface color. Its top bar lambda receives
 * only onBack, and its content lambda, ReservationScreenContent, receives the state and the other
 * eight callbacks. Recomposition is skipped only when all ten parameters compare unchanged by
 * instance. A ReservationScreenHost restart scope re-runs the function with the same values.
 */
package app.reservation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import app.theme.colors.CardComposable;
import app.ui.sizing.DefaultCache;
import certificate2.ScreenContentLambda;
import compose.internal.ComposableLambdas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import reservation.ReservationState;

public final class ReservationScreenKt {
   public static final void ReservationScreen(final ReservationState state, final Function0 onBack, final Function1 onDate, final Function1 onTime, final Function1 onGuests, final Function0 onSubmit, final Function0 onCancel, final Function0 onRetry, final Function0 onShare, final Function1 onAction, Composer $composer, final int $changed) {
      Composer $composer_ = $composer.startRestartGroup(470211841);
      // There are ten three-bit slots, one per parameter in signature order. The unchanged markers
      // are 2, 16, 128 and so on, each eight times the last, up to 268435456 for onAction.
      int $dirty = $changed | ($composer_.changedInstance(state) ? 4 : 2) | ($composer_.changedInstance(onBack) ? 32 : 16) | ($composer_.changedInstance(onDate) ? 256 : 128)
            | ($composer_.changedInstance(onTime) ? 2048 : 1024) | ($composer_.changedInstance(onGuests) ? 16384 : 8192)
            | ($composer_.changedInstance(onSubmit) ? 131072 : 65536) | ($composer_.changedInstance(onCancel) ? 1048576 : 524288)
            | ($composer_.changedInstance(onRetry) ? 8388608 : 4194304) | ($composer_.changedInstance(onShare) ? 67108864 : 33554432)
            | ($composer_.changedInstance(onAction) ? 536870912 : 268435456);
      // If nothing changed and bit 0 is clear, $dirty is the sum of those markers, 306783378.
      // Masking with 306783379 keeps that value, so a skip is allowed. Any changed parameter
      // clears its marker and forces the body.
      if (($dirty & 306783379) != 306783378 || !$composer_.getSkipping()) {
         // ReservationScreenContent takes its callbacks positionally, in an order unlike this
         // signature: onShare, onAction, onSubmit, onDate, onTime, onGuests, onRetry, onCancel.
         // Keep them aligned when editing. Fixed keys let both lambdas be reused across
         // recompositions.
         CardComposable.Card(null, ComposableLambdas.rememberComposableLambdaImpl(-1597806907, new ScreenContentLambda(onBack, 2), $composer_), null, null, null, 0, $composer_.consume(DefaultCache.cache).surfaceColor(), 0L, null, ComposableLambdas.rememberComposableLambdaImpl(-1210158256, new ReservationScreenContent(state, onShare, onAction, onSubmit, onDate, onTime, onGuests, onRetry, onCancel), $composer_), $composer_, 805306416, 445);
      } else {
         $composer_.skipToGroupEnd();
      }

      // A null scope means no restart is needed; otherwise ReservationScreenHost replays the call.
      ScopeUpdateScope scope = $composer_.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ReservationScreenHost(state, onBack, onDate, onTime, onGuests, onSubmit, onCancel, onRetry, onShare, onAction, $changed));
      }

   }
}
