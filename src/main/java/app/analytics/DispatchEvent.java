/*
 * Runs one of two deferred actions, chosen by the kind code given to the constructor, behind a
 * no-argument Kotlin function. Kind 0 sends a ready-made Bundle under a given event name through
 * the tracker's Firebase logger. Every other kind launches a coroutine on the given scope that
 * runs a block built from the sheet state, and attaches a completion handler built from the same
 * sheet state and the callback.
 */
package app.analytics;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.material3.SheetState;

import app.basket.composables.OnFailureCallback;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

public final class DispatchEvent implements Function0 {
  public final int kind;
  public final Object target;
  public final Object value;
  public final Object extra;

  public DispatchEvent(Object target, Object value, Object extra, int kind) {
    this.kind = kind;
    this.target = target;
    this.value = value;
    this.extra = extra;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.kind) {
      case 0: {
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.target;
        String eventName = (String) this.value;
        // The bundle is logged exactly as the caller built it, so the caller decides every
        // parameter.
        Bundle bundle = (Bundle) this.extra;
        FirebaseAnalyticsLogger firebaseAnalyticsLogger = analyticsTracker.firebaseLogger;
        firebaseAnalyticsLogger.getClass();
        firebaseAnalyticsLogger.logEvent(bundle, eventName);
        return Unit.INSTANCE;
      }
      default:
        CoroutineScope scope = (CoroutineScope) this.target;
        SheetState mutableStateHolder = (SheetState) this.value;
        Function0<Unit> callback = (Function0) this.extra;

        // The completion handler is attached to the launched job, so it runs once the block
        // finishes.
        CoroutineLauncher.launch(scope, null, null, DispatchEventBlocksKt.clearBasketDismissBlock(mutableStateHolder), 3).invokeOnCompletion(new OnFailureCallback(mutableStateHolder, callback, 0));
        return Unit.INSTANCE;
    }
  }
}
