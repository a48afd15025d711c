/*
 * Logs a view_reviews analytics event for a product's reviews, as a Function0 that returns Unit.
 * The bundle holds the pdp value, a fixed product content type and the rating as a string.
 */
package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class ViewReviewsEvent implements Function0 {
  public final AnalyticsTracker handler;
  public final String pdp;
  public final int rating;

  public ViewReviewsEvent(AnalyticsTracker analyticsTracker, String pdp, int rating) {
    this.handler = analyticsTracker;
    this.pdp = pdp;
    this.rating = rating;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    FirebaseAnalyticsLogger firebaseAnalyticsLogger = this.handler.firebaseLogger;
    firebaseAnalyticsLogger.getClass();
    Pair[] pairArr = new Pair[3];
    pairArr[0] = new Pair("pdp", this.pdp);
    pairArr[1] = new Pair("content_type", "product");
    // The rating is converted to text: rating 4 is sent as "4".
    pairArr[2] = new Pair("rating", String.valueOf(this.rating));
    firebaseAnalyticsLogger.logEvent(BundleKt.bundleOf(pairArr), "view_reviews");
    return Unit.INSTANCE;
  }
}
