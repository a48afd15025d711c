/*
 * Records a login both in Matomo and in Firebase when invoked. If the Matomo tracker is available,
 * the user id is set on it first; the Firebase login event is sent either way. It carries the
 * success flag and, when present, the login strategy.
 */
package app.analytics;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.matomo.sdk.Tracker;

import app.shared.MiscUtils;

public final class LoginEvent implements Function0 {
  public final AnalyticsTracker handler;
  public final String userId;
  public final String strategy;
  public final boolean success;

  public LoginEvent(AnalyticsTracker analyticsTracker, String userId, String strategy, boolean success) {
    this.handler = analyticsTracker;
    this.userId = userId;
    this.success = success;
    this.strategy = strategy;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    AnalyticsTracker analyticsTracker = this.handler;
    Tracker session = analyticsTracker.matomoLogger.getTracker();
    // A null tracker only skips the user id; the Firebase event below is still logged.
    if (session != null) {
      String userId = this.userId;
      // Kept in the tracker's parameters and in its preferences ("tracker.userid").
      session.setUserId(userId);
    }
    FirebaseAnalyticsLogger firebaseAnalyticsLogger = analyticsTracker.firebaseLogger;
    firebaseAnalyticsLogger.getClass();
    Bundle bundle = new Bundle();
    // success is stored as a real boolean, not as text.
    bundle.putBoolean("success", this.success);
    String strategy = this.strategy;
    // A null strategy leaves the strategy key out of the event.
    if (strategy != null) {
      MiscUtils.putNonEmptyString("strategy", strategy, bundle);
    }
    firebaseAnalyticsLogger.logEvent(bundle, "login");
    return Unit.INSTANCE;
  }
}
