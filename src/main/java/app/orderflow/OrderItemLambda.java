/*
 * Function2 that captures an order, its FilterType colors and a selected flag. On invoke it casts
 * the first argument to a Composer and calls OrderStatusComponentsKt.OrderItem with order, colors,
 * selected, that composer and Compose's updateChangedFlags(1), then returns Unit; the second
 * argument must be a Number.
 */
package app.orderflow;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi;

public final class OrderItemLambda implements Function2 {
    public final OrderUi order;

    public OrderItemLambda(int flags, OrderUi order, FilterType colors, boolean selected) {
        this.order = order;
        this.colors = colors;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        OrderStatusComponentsKt.OrderItem(this.order, this.colors, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    public final FilterType colors;
    public final boolean selected;
}
