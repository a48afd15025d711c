/*
 * Records an analytics event for a ProductDomain quantity change once the basket hands back its
 * summary. A positive old-minus-current difference is sent as add-to-cart, and anything else as a
 * product action with the difference's magnitude.
 */
package basket.interactor;

import app.analytics.AnalyticsTracker;

import app.catalog.basket.ItemsSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.model.commonRepositories.product.ProductDomain;

public final class DomainUpdateAction implements Function1 {
    public final int currentCount;
    public final ProductDomain product;
    public final int oldCount;
    public final BasketInteractor basketInteractor;

    /**
     * The first int becomes oldCount and the second becomes currentCount; swapping them at a call
     * site flips which tracker method is called.
     */
    public DomainUpdateAction(int i, int i2, BasketInteractor basketInteractor, ProductDomain productDomain) {
        this.product = productDomain;
        this.oldCount = i;
        this.basketInteractor = basketInteractor;
        this.currentCount = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemsSummary itemsSummary = (ItemsSummary) obj;
        // Counts of 4 and 4 give 0, which is sent as a product action with 0.
        int i = this.oldCount - this.currentCount;
        if (i > 0) {
            AnalyticsTracker.Companion.trackAddToCart(this.basketInteractor.getAppAnalyticsManager(), this.product, i);
        } else {
            AnalyticsTracker.Companion.trackProductAction(this.basketInteractor.getAppAnalyticsManager(), this.product, Math.abs(i));
        }
        return Unit.INSTANCE;
    }
}
