/*
 * Logs a view_promotion analytics event when invoked, putting the promotion id, creative slot and
 * promotion name into one Bundle. The index is added only when present, then a link entry is added
 * and the bundle is sent through the tracker's Firebase logger.
 */
package app.analytics;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.core.os.BundleKt;
import app.shared.MiscUtils;

import kotlin.Pair;

public final class ViewPromotionEvent2 implements Function0 {
  public final AnalyticsTracker handler;
  public final String creativeSlot;
  public final Integer index;
  public final String promotionId;
  public final String promotionName;

  /**
   * The constructor argument order differs from SelectPromotionEvent: creativeSlot comes before
   * promotionName here, so callers must not swap them.
   */
  public ViewPromotionEvent2(AnalyticsTracker analyticsTracker, Integer index, String promotionId, String creativeSlot, String promotionName) {
    this.handler = analyticsTracker;
    this.promotionId = promotionId;
    this.index = index;
    this.creativeSlot = creativeSlot;
    this.promotionName = promotionName;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    FirebaseAnalyticsLogger firebaseAnalyticsLogger = this.handler.firebaseLogger;
    firebaseAnalyticsLogger.getClass();
    Bundle bundle = BundleKt.bundleOf(new Pair("promotion_id", this.promotionId), new Pair("creative_slot", this.creativeSlot), new Pair("promotion_name", this.promotionName));
    Integer index = this.index;
    // Unlike the select_promotion event, a null index is allowed and simply leaves the index key
    // out.
    if (index != null) {
      bundle.putInt("index", index.intValue());
    }
    // The link value is a fixed literal, not taken from the promotion.
    MiscUtils.putNonEmptyString("link", "", bundle);
    firebaseAnalyticsLogger.logEvent(bundle, "view_promotion");
    return Unit.INSTANCE;
  }
}
