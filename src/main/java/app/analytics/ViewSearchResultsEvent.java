/*
 * Logs a view_search_results analytics event when invoked, sending the search term, content type,
 * result count and the found item ids through the tracker's Firebase logger. The ids are joined
 * with commas. When there are more than 12 of them, they are split across two keys.
 */
package app.analytics;

import android.os.Bundle;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.shared.MiscUtils;

import kotlin.collections.CollectionsKt;

public final class ViewSearchResultsEvent implements Function0 {
  public final AnalyticsTracker handler;
  public final String contentType;

  /**
   * Stored as given; it is not derived from the number of item ids.
   */
  public final int resultCount;
  public final String searchTerm;
  public final ArrayList itemIds;

  public ViewSearchResultsEvent(int resultCount, AnalyticsTracker analyticsTracker, String searchTerm, String contentType, ArrayList itemIds) {
    this.handler = analyticsTracker;
    this.searchTerm = searchTerm;
    this.resultCount = resultCount;
    this.contentType = contentType;
    this.itemIds = itemIds;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    FirebaseAnalyticsLogger firebaseAnalyticsLogger = this.handler.firebaseLogger;
    firebaseAnalyticsLogger.getClass();
    Bundle bundle = new Bundle();
    MiscUtils.putNonEmptyString("search_term", this.searchTerm, bundle);
    MiscUtils.putNonEmptyString("content_type", this.contentType, bundle);
    bundle.putInt("item_results", this.resultCount);
    ArrayList itemIds = this.itemIds;
    int size = itemIds.size();
    // With 15 ids, the first 12 go to item_id_first and the remaining 3 to item_id_second; with 12
    // or fewer, every id goes to item_id_first.
    if (size > 12) {
      // A limit of -1 means joinToString never truncates, so the "..." marker is not used and
      // every id is written out.
      String join = CollectionsKt.joinToString(itemIds.subList(0, 12), ",", "", "", -1, "...", null);
      String join2 = CollectionsKt.joinToString(itemIds.subList(12, size), ",", "", "", -1, "...", null);
      MiscUtils.putNonEmptyString("item_id_first", join, bundle);
      MiscUtils.putNonEmptyString("item_id_second", join2, bundle);
    } else {
      // An empty id list joins to an empty string for item_id_first.
      String join3 = CollectionsKt.joinToString(itemIds, ",", "", "", -1, "...", null);
      MiscUtils.putNonEmptyString("item_id_first", join3, bundle);
    }
    firebaseAnalyticsLogger.logEvent(bundle, "view_search_results");
    return Unit.INSTANCE;
  }
}
