/*
 * Logs a select_item analytics event for one product when invoked, through the Firebase logger
 * held by the tracker. The product is wrapped with quantity 1, the RUB currency and its list
 * position plus one. That item is converted to a Bundle tagged with the screen name and placed as
 * a one-element items array. Shelf, shelf index, article and pdp values are added to the same
 * bundle before it is sent.
 */
package app.analytics;

import android.os.Bundle;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;
import androidx.core.os.BundleKt;
import app.shared.MiscUtils;

import kotlin.Pair;

import ru.galtano.mobile.model.commonRepositories.product.ProductAnalyticAbstraction;

public final class SelectItemEvent implements Function0 {
  public final AnalyticsTracker handler;
  public final String articlesName;
  public final String pdp;
  public final Integer index;
  public final String shelf;
  public final ProductAnalyticAbstraction product;
  public final int position;

  public SelectItemEvent(AnalyticsTracker analyticsTracker, ProductAnalyticAbstraction productAnalyticAbstraction, int position, String shelf, Integer index, String articlesName, String pdp) {
    this.handler = analyticsTracker;
    this.product = productAnalyticAbstraction;
    this.position = position;
    this.shelf = shelf;
    this.index = index;
    this.articlesName = articlesName;
    this.pdp = pdp;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    FirebaseAnalyticsLogger firebaseAnalyticsLogger = this.handler.firebaseLogger;
    // Adds one to the position, so a product at position 0 is logged with position 1.
    FirebaseAnalyticsProduct firebaseAnalyticsProduct = new FirebaseAnalyticsProduct(this.product, 1, "RUB", Integer.valueOf(this.position + 1), false);
    firebaseAnalyticsLogger.getClass();
    // No list name is passed here, unlike the cart and wishlist events.
    Object[] array = ((Collection) CollectionsKt.listOf(firebaseAnalyticsProduct.toBundle(firebaseAnalyticsLogger.navigationLogger.getScreenName(), null, null))).toArray(new Bundle[0]);
    Bundle bundle = BundleKt.bundleOf(new Pair("items", array));
    Bundle bundle2 = bundle;
    String shelf = this.shelf;
    MiscUtils.putNonEmptyString("product_shelf", shelf, bundle2);
    // id_shelf comes from getListname only when a shelf exists; a null shelf passes null.
    MiscUtils.putNonEmptyString("id_shelf", shelf != null ? FirebaseAnalyticsLogger.Companion.getListname(shelf) : null, bundle2);
    Integer index = this.index;
    // A shelf index of 0 becomes index_shelf 1; a null index omits the key.
    Integer shelfIndex = index != null ? Integer.valueOf(index.intValue() + 1) : null;
    if (shelfIndex != null) {
      bundle2.putInt("index_shelf", shelfIndex.intValue());
    }
    MiscUtils.putNonEmptyString("articles_name", this.articlesName, bundle2);
    MiscUtils.putNonEmptyString("pdp", this.pdp, bundle2);
    firebaseAnalyticsLogger.logEvent(bundle2, "select_item");
    return Unit.INSTANCE;
  }
}
