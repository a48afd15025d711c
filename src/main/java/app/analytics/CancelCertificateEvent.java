/*
 * Logs a cancel_certificate analytics event when invoked, sending the certificate id, price and
 * quantity through the tracker's Firebase logger. Price and quantity are turned into strings
 * first, so a price of 1500 and a quantity of 2 are logged as "1500" and "2".
 */
package app.analytics;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.shared.MiscUtils;

public final class CancelCertificateEvent implements Function0 {
  public final AnalyticsTracker handler;
  public final String id;
  public final int price;
  public final int quantity;

  public CancelCertificateEvent(AnalyticsTracker analyticsTracker, String id, int price, int quantity) {
    this.handler = analyticsTracker;
    this.id = id;
    this.price = price;
    this.quantity = quantity;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    FirebaseAnalyticsLogger firebaseAnalyticsLogger = this.handler.firebaseLogger;
    // Dereferences the logger, so a null logger throws NullPointerException here before any bundle
    // is built.
    firebaseAnalyticsLogger.getClass();
    Bundle bundle = new Bundle();
    MiscUtils.putNonEmptyString("id", this.id, bundle);
    MiscUtils.putNonEmptyString("price", String.valueOf(this.price), bundle);
    MiscUtils.putNonEmptyString("quantity", String.valueOf(this.quantity), bundle);
    firebaseAnalyticsLogger.logEvent(bundle, "cancel_certificate");
    return Unit.INSTANCE;
  }
}
