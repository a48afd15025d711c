/*
 * Logs a select_promotion analytics event when invoked, with the promotion id, creative slot and
 * promotion name put into one Bundle, plus a required index and a link entry. The bundle goes to
 * the tracker's Firebase logger.
 */
package app.analytics;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.core.os.BundleKt;
import app.shared.MiscUtils;

import kotlin.Pair;

public final class SelectPromotionEvent implements Function0 {
  public final AnalyticsTracker handler;
  public final String creativeSlot;
  public final Integer index;
  public final String promotionId;
  public final String promotionName;

  public SelectPromotionEvent(AnalyticsTracker analyticsTracker, Integer index, String promotionId, String promotionName, String creativeSlot) {
    this.handler = analyticsTracker;
    this.promotionId = promotionId;
    this.promotionName = promotionName;
    this.index = index;
    this.creativeSlot = creativeSlot;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    FirebaseAnalyticsLogger firebaseAnalyticsLogger = this.handler.firebaseLogger;
    firebaseAnalyticsLogger.getClass();
    Bundle bundle = BundleKt.bundleOf(new Pair("promotion_id", this.promotionId), new Pair("creative_slot", this.creativeSlot), new Pair("promotion_name", this.promotionName));
    // index must be non-null: intValue is called unguarded, so a null index throws
    // NullPointerException before anything is logged.
    bundle.putInt("index", this.index.intValue());
    // The link value is a fixed literal, not taken from the promotion.
    MiscUtils.putNonEmptyString("link", "", bundle);
    firebaseAnalyticsLogger.logEvent(bundle, "select_promotion");
    return Unit.INSTANCE;
  }
}
