/*
 * Reports one product analytics event when a basket operation hands back its items summary. The
 * callback captures the interactor, the product and an event code up front, and on invocation
 * forwards them to AnalyticsTracker through the interactor's analytics manager.
 */
package basket.interactor;

import app.analytics.AnalyticsTracker;

import app.catalog.basket.ItemsSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.model.commonRepositories.product.ProductAnalyticAbstraction;

public final class AnalyticsTrackAction implements Function1 {
    public final BasketInteractor basketInteractor;
    public final ProductAnalyticAbstraction product;
    public final int eventCode;

    public AnalyticsTrackAction(BasketInteractor basketInteractor, ProductAnalyticAbstraction productAnalyticAbstraction, int i) {
        this.basketInteractor = basketInteractor;
        this.product = productAnalyticAbstraction;
        this.eventCode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemsSummary itemsSummary = (ItemsSummary) obj;
        // The analytics manager is looked up at call time rather than at construction, so whatever
        // manager the interactor holds when the summary arrives is the one used.
        AnalyticsTracker.Companion.trackProductAction(this.basketInteractor.getAppAnalyticsManager(), this.product, this.eventCode);
        return Unit.INSTANCE;
    }
}
