/*
 * Logs a begin_reserve analytics event for one product detail when invoked, through the Firebase
 * logger held by the tracker. The product and quantity become a single item Bundle tagged with the
 * screen name. The bundle also carries the price as text, a fixed first-order flag and a fixed
 * referrer, and gains a source entry only when the flag passed to the constructor is set.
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

import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful;

public final class BeginReserveEvent implements Function0 {
  public final AnalyticsTracker handler;
  public final boolean fromYavMagazine;
  public final ProductDetailStateful product;
  public final int quantity;
  public final int price;

  public BeginReserveEvent(AnalyticsTracker analyticsTracker, ProductDetailStateful productDetailStateful, int quantity, int price, boolean fromYavMagazine) {
    this.handler = analyticsTracker;
    this.product = productDetailStateful;
    this.quantity = quantity;
    this.price = price;
    this.fromYavMagazine = fromYavMagazine;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    FirebaseAnalyticsLogger firebaseAnalyticsLogger = this.handler.firebaseLogger;
    // The currency RUB goes into the item itself; this event's top-level bundle has no currency
    // key.
    List categories = CollectionsKt.listOf(new FirebaseAnalyticsProduct(this.product, this.quantity, "RUB", null, false));
    firebaseAnalyticsLogger.getClass();
    Pair[] pairArr = new Pair[4];
    Iterable<FirebaseAnalyticsProduct> iterable = categories;
    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
    for (FirebaseAnalyticsProduct firebaseAnalyticsProduct : iterable) {
      arrayList.add(firebaseAnalyticsProduct.toBundle(firebaseAnalyticsLogger.navigationLogger.getScreenName(), null, null));
    }
    pairArr[0] = new Pair("items", arrayList.toArray(new Bundle[0]));
    // The price is stored as a String, so a price of 1500 is sent as "1500", not as a number.
    pairArr[1] = new Pair("value", String.valueOf(this.price));
    // is_first_order is always false, whatever the product or price.
    pairArr[2] = new Pair("is_first_order", Boolean.FALSE);
    pairArr[3] = new Pair("source_referrer", "acmestore");
    Bundle bundle = BundleKt.bundleOf(pairArr);
    // The source key is added only when fromYavMagazine is true; otherwise the bundle has no
    // source entry.
    if (this.fromYavMagazine) {
      MiscUtils.putNonEmptyString("source", "yavmagazine_chg", bundle);
    }
    firebaseAnalyticsLogger.logEvent(bundle, "begin_reserve");
    return Unit.INSTANCE;
  }
}
