/*
 * Logs a view_edition_list analytics event when invoked, sending the item ids, a card value and a
 * fixed item list name through the tracker's Firebase logger.
 */
package app.analytics;

import android.os.Bundle;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.shared.MiscUtils;

public final class ViewEditionListEvent implements Function0 {
  public final AnalyticsTracker handler;
  public final String card;
  public final ArrayList itemIds;

  public ViewEditionListEvent(AnalyticsTracker analyticsTracker, ArrayList itemIds, String card) {
    this.handler = analyticsTracker;
    this.itemIds = itemIds;
    this.card = card;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    FirebaseAnalyticsLogger firebaseAnalyticsLogger = this.handler.firebaseLogger;
    firebaseAnalyticsLogger.getClass();
    Bundle bundle = new Bundle();
    // ArrayList.toString formats the ids as a bracketed, comma-separated list, so ids 12 and 34
    // are sent as "[12, 34]"; a null itemIds throws NullPointerException here.
    MiscUtils.putNonEmptyString("item_id", this.itemIds.toString(), bundle);
    MiscUtils.putNonEmptyString("card", this.card, bundle);
    MiscUtils.putNonEmptyString("item_list_name", "product", bundle);
    firebaseAnalyticsLogger.logEvent(bundle, "view_edition_list");
    return Unit.INSTANCE;
  }
}
