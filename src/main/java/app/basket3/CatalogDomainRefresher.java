/*
 * Add-to-cart analytics callback for a ProductDomain. Invoking it with a catalog basket event
 * sends the captured product and position to AnalyticsTracker.trackAddToCartWithDetails, using the
 * reducer's analytics object, and then returns Unit.
 */
package app.basket3;

import app.analytics.AnalyticsTracker;
import app.catalog.basket.CatalogBasketEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.model.commonRepositories.product.ProductDomain;

public final class CatalogDomainRefresher implements Function1 {

    public final ProductStateReducer reducer;

    public final ProductDomain product;

    public final int position;

    public CatalogDomainRefresher(ProductStateReducer productStateReducer, ProductDomain productDomain, int i7) {
        this.reducer = productStateReducer;
        this.product = productDomain;
        this.position = i7;
    }

    @Override
    public final Object invoke(Object obj) {
        // The event is cast and not read any further, so any argument that is not a
        // CatalogBasketEvent throws ClassCastException here.
        CatalogBasketEvent event = (CatalogBasketEvent) obj;
        AnalyticsTracker.trackAddToCartWithDetails(this.reducer.analytics, this.product, null, null, this.position, null, null, null, 118);
        return Unit.INSTANCE;
    }
}
