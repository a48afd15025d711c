/*
 * Runs one of four deferred actions chosen by kind. It passes a ListFilter or a
 * ProductCatalogDomain to a stored callback, passes a shelf state to the shelf actions' see-all
 * handler, or tracks an element view for a product. Target and value are set once and must match
 * the kind, or the casts throw.
 */
package app.ui.compose2;

import app.analytics.AnalyticsTracker;
import app.product.actions.ProductShelveActions;
import app.shelves.ProductShelfState;
import product.model.ProductCatalogDomain;
import app.filter2.CatalogFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.model.commonRepositories.product.ProductAnalyticAbstraction;

public final class DispatchThunk
    implements Function0
{

    @Override
    public final Object invoke()
    {
        switch(kind)
        {
        case 0:
            ((Function1)target).invoke((CatalogFilter.ListFilter)value);
            break;

        case 1:
            ((ProductShelveActions)target).getOnSeeAllClick().invoke((ProductShelfState)value);
            break;

        case 2:
            ((Function1)target).invoke((ProductCatalogDomain)value);
            break;

        default:
            // Every kind above 2 ends up here. The fixed label text and the value's ORS id are
            // passed along with the target tracker.
            AnalyticsTracker.Companion.trackElementViewForProduct((AnalyticsTracker)target, "\u041F\u043E\u0445\u043E\u0436\u0438\u0435", ((ProductAnalyticAbstraction)value).getAnalyticsProductOrsId());
            break;
        }
        return Unit.INSTANCE;
    }

    public final int kind;
    public final Object target;
    public final Object value;

    /**
     * The constructor takes target before kind.
     */
    public DispatchThunk(Object target, int kind, Object value)
    {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}
