/*
 * Logs an add_to_wishlist analytics event for one product when invoked, through the Firebase
 * logger held by the tracker. The product is wrapped with a fixed quantity of 1 and the RUB
 * currency, converted to a Bundle tagged with the screen name and list name, and placed under
 * items next to the currency. The optional shelf, shelf index, article and pdp values are added
 * afterwards, and the bundle is sent.
 */
package app.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.core.os.BundleKt;
import app.shared.MiscUtils;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;

import ru.galtano.mobile.model.commonRepositories.product.ProductAnalyticAbstraction;

public final class AddToWishlistEvent implements Function0 {
  public final AnalyticsTracker handler;
  public final String articlesName;
  public final String listName;
  public final String pdp;
  public final Integer index;
  public final String shelf;
  public final ProductAnalyticAbstraction product;

  public AddToWishlistEvent(AnalyticsTracker analyticsTracker, ProductAnalyticAbstraction productAnalyticAbstraction, String shelf, Integer index, String listName, String articlesName, String pdp) {
    this.handler = analyticsTracker;
    this.product = productAnalyticAbstraction;
    this.shelf = shelf;
    this.index = index;
    this.listName = listName;
    this.articlesName = articlesName;
    this.pdp = pdp;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    FirebaseAnalyticsLogger firebaseAnalyticsLogger = this.handler.firebaseLogger;
    // The quantity is always 1 here, unlike the add-to-cart event, which takes it from the caller.
    List categories = CollectionsKt.listOf(new FirebaseAnalyticsProduct(this.product, 1, "RUB", null, false));
    firebaseAnalyticsLogger.getClass();
    Pair[] pairArr = new Pair[2];
    pairArr[0] = new Pair("currency", "RUB");
    Iterable<FirebaseAnalyticsProduct> iterable = categories;
    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
    for (FirebaseAnalyticsProduct firebaseAnalyticsProduct : iterable) {
      // The screen name is read at invoke time, and listName is passed to the item bundle as in
      // the cart event.
      arrayList.add(firebaseAnalyticsProduct.toBundle(firebaseAnalyticsLogger.navigationLogger.getScreenName(), null, this.listName));
    }
    pairArr[1] = new Pair("items", arrayList.toArray(new Bundle[0]));
    Bundle bundle = BundleKt.bundleOf(pairArr);
    Bundle bundle2 = bundle;
    String shelf = this.shelf;
    MiscUtils.putNonEmptyString("product_shelf", shelf, bundle2);
    // getListname runs only for a non-null shelf; otherwise id_shelf receives null.
    MiscUtils.putNonEmptyString("id_shelf", shelf != null ? FirebaseAnalyticsLogger.Companion.getListname(shelf) : null, bundle2);
    Integer index = this.index;
    // An index of 2 is logged as index_shelf 3; a null index skips the key.
    Integer shelfIndex = index != null ? Integer.valueOf(index.intValue() + 1) : null;
    if (shelfIndex != null) {
      bundle2.putInt("index_shelf", shelfIndex.intValue());
    }
    MiscUtils.putNonEmptyString("articles_name", this.articlesName, bundle2);
    // Unlike the cart event, pdp is handed over without a null check.
    MiscUtils.putNonEmptyString("pdp", this.pdp, bundle2);
    firebaseAnalyticsLogger.logEvent(bundle2, "add_to_wishlist");
    return Unit.INSTANCE;
  }
}
