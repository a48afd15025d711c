/*
 * Records an analytics event for a change in a catalog product's basket quantity once the basket
 * returns its summary. The sign of the difference between the two stored counts chooses between an
 * add-to-cart event and a product-action event.
 */
package basket.interactor;

import app.analytics.AnalyticsTracker;

import app.catalog.basket.ItemsSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful;

public final class CatalogUpdateAction implements Function1 {
    public final BasketInteractor basketInteractor;
    public final int currentCount;
    public final int oldCount;
    public final ProductCatalogStateful catalog;

    public CatalogUpdateAction(int oldCount, int currentCount, BasketInteractor basketInteractor, ProductCatalogStateful catalog) {
        this.oldCount = oldCount;
        this.currentCount = currentCount;
        this.basketInteractor = basketInteractor;
        this.catalog = catalog;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemsSummary itemsSummary = (ItemsSummary) obj;
        // With oldCount 5 and currentCount 2 the difference is 3, tracked as add-to-cart with 3.
        // With 2 and 5 it is -3, tracked as a product action with 3. Equal counts give 0 and take
        // the product-action branch.
        int i = this.oldCount - this.currentCount;
        if (i > 0) {
            AnalyticsTracker.Companion.trackAddToCart(this.basketInteractor.getAppAnalyticsManager(), this.catalog, i);
        } else {
            AnalyticsTracker.Companion.trackProductAction(this.basketInteractor.getAppAnalyticsManager(), this.catalog, Math.abs(i));
        }
        return Unit.INSTANCE;
    }
}
