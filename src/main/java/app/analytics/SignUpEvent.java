/*
 * Logs a sign_up analytics event when invoked, through the tracker's Firebase logger. It records
 * the success flag as a boolean, passes the errors text as given and adds the strategy only when
 * it is non-null.
 */
package app.analytics;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.shared.MiscUtils;

public final class SignUpEvent implements Function0 {
  public final AnalyticsTracker handler;
  public final String errors;
  public final String strategy;
  public final boolean success;

  public SignUpEvent(AnalyticsTracker analyticsTracker, String errors, String strategy, boolean success) {
    this.handler = analyticsTracker;
    this.success = success;
    this.errors = errors;
    this.strategy = strategy;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    FirebaseAnalyticsLogger firebaseAnalyticsLogger = this.handler.firebaseLogger;
    firebaseAnalyticsLogger.getClass();
    Bundle bundle = new Bundle();
    bundle.putBoolean("success", this.success);
    // errors is passed without a null check, while strategy below is guarded.
    MiscUtils.putNonEmptyString("errors", this.errors, bundle);
    String strategy = this.strategy;
    if (strategy != null) {
      MiscUtils.putNonEmptyString("strategy", strategy, bundle);
    }
    firebaseAnalyticsLogger.logEvent(bundle, "sign_up");
    return Unit.INSTANCE;
  }
}
