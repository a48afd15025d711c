/*
 * Logs a view_item_list analytics event for a whole list of products when invoked, through the
 * tracker's Firebase logger. Each product is first wrapped with quantity 1, the RUB currency and a
 * position that counts from 1. The wrapped products are then turned into item Bundles tagged with
 * the screen name. That array is stored under items, and the shelf, shelf index, screen name,
 * article and pdp values are added before the bundle is sent.
 */
package app.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.core.os.BundleKt;
import app.shared.MiscUtils;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;

import ru.galtano.mobile.model.commonRepositories.product.ProductAnalyticAbstraction;

/**
 * Wraps a list that may hold any number of products; each one becomes its own item in the event.
 */
public final class ViewItemListEvent implements Function0 {
  public final AnalyticsTracker handler;
  public final String articlesName;
  public final String pdp;
  public final Integer index;
  public final List products;
  public final String shelf;

  public ViewItemListEvent(AnalyticsTracker analyticsTracker, List products, String shelf, Integer index, String articlesName, String pdp) {
    this.handler = analyticsTracker;
    this.products = products;
    this.shelf = shelf;
    this.index = index;
    this.articlesName = articlesName;
    this.pdp = pdp;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    FirebaseAnalyticsLogger firebaseAnalyticsLogger = this.handler.firebaseLogger;
    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.products, 10));

    Iterator it = this.products.iterator();
    // Counter for list positions; it is incremented before use, so positions start at 1.
    int position = 0;
    while (it.hasNext()) {

      ProductAnalyticAbstraction productAnalyticAbstraction = (ProductAnalyticAbstraction) it.next();
      // With three products the positions given to the items are 1, 2 and 3.
      position++;
      int previous = position - 1;
      // previous goes negative only after the counter overflows past Integer.MAX_VALUE, and then
      // the Kotlin helper throws instead of logging a wrong position.
      if (previous < 0) {
        CollectionsKt.throwIndexOverflow();
        throw null;
      }
      arrayList.add(new FirebaseAnalyticsProduct(productAnalyticAbstraction, 1, "RUB", Integer.valueOf(position), false));
    }
    // The same navigation logger supplies the item screen name, item_list_name and search_term
    // below.
    NavigationLogger navigationLogger = firebaseAnalyticsLogger.navigationLogger;
    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
    for (FirebaseAnalyticsProduct firebaseAnalyticsProduct : (ArrayList<FirebaseAnalyticsProduct>) arrayList) {
      // An empty product list yields an empty items array and the event is still logged.
      arrayList2.add(firebaseAnalyticsProduct.toBundle(navigationLogger.getScreenName(), null, null));
    }
    Object[] array = arrayList2.toArray(new Bundle[0]);
    Bundle bundle = BundleKt.bundleOf(new Pair("items", array));
    Bundle bundle2 = bundle;
    String shelf = this.shelf;
    MiscUtils.putNonEmptyString("product_shelf", shelf, bundle2);
    MiscUtils.putNonEmptyString("id_shelf", shelf != null ? FirebaseAnalyticsLogger.Companion.getListname(shelf) : null, bundle2);
    MiscUtils.putNonEmptyString("item_list_name", navigationLogger.getScreenName(), bundle2);
    Integer index = this.index;
    // A shelf index of 4 is logged as index_shelf 5; a null index omits the key.
    Integer shelfIndex = index != null ? Integer.valueOf(index.intValue() + 1) : null;
    if (shelfIndex != null) {
      bundle2.putInt("index_shelf", shelfIndex.intValue());
    }
    // search_term gets the screen name too, the same value as item_list_name.
    MiscUtils.putNonEmptyString("search_term", navigationLogger.getScreenName(), bundle2);
    MiscUtils.putNonEmptyString("articles_name", this.articlesName, bundle2);
    MiscUtils.putNonEmptyString("pdp", this.pdp, bundle2);
    firebaseAnalyticsLogger.logEvent(bundle2, "view_item_list");
    return Unit.INSTANCE;
  }
}
