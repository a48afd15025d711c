/*
 * Add-to-cart analytics callback that works like CatalogDomainRefresher but takes a
 * ProductCatalogStateful product. Invoking it with a catalog basket event reports the captured
 * product and list position through the reducer's analytics object, then returns Unit.
 */
package app.basket3;

import app.analytics.AnalyticsTracker;
import app.catalog.basket.CatalogBasketEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful;

public final class CatalogStatefulRefresher implements Function1 {

    public final ProductStateReducer reducer;

    public final ProductCatalogStateful product;

    public final int position;

    public CatalogStatefulRefresher(ProductStateReducer productStateReducer, ProductCatalogStateful productCatalogStateful, int i7) {
        this.reducer = productStateReducer;
        this.product = productCatalogStateful;
        this.position = i7;
    }

    @Override
    public final Object invoke(Object obj) {
        CatalogBasketEvent event = (CatalogBasketEvent) obj;
        // Only the product and position change between instances. Every other detail argument is
        // null, and the final int is the same constant on each call.
        AnalyticsTracker.trackAddToCartWithDetails(this.reducer.analytics, this.product, null, null, this.position, null, null, null, 118);
        return Unit.INSTANCE;
    }
}
