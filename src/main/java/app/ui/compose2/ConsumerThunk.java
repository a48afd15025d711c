/*
 * Passes the stored value to the stored consumer when invoked. The value is cast to
 * CatalogFilter.ListFilter for kind 0 and to Order for any other kind, and a value that does not
 * match its kind throws ClassCastException.
 */
package app.ui.compose2;

import app.filter2.CatalogFilter;
import suggestion.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConsumerThunk
    implements Function0
{

    @Override
    public final Object invoke()
    {
        switch(kind)
        {
        case 0:
            CatalogFilter.ListFilter filter = (CatalogFilter.ListFilter)value;
            consumer.invoke(filter);
            break;

        default:
            Order order = (Order)value;
            consumer.invoke(order);
            break;
        }
        return Unit.INSTANCE;
    }

    public final int kind;
    public final Function1 consumer;
    public final Object value;

    /**
     * Here kind comes first and the consumer last, a different order from the other thunks.
     */
    public ConsumerThunk(int kind, Object value, Function1 consumer)
    {
        this.kind = kind;
        this.consumer = consumer;
        this.value = value;
    }
}
