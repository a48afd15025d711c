/*
 * Function2 that captures flags, an order, FilterType colors and a selected flag, and on invoke
 * calls OrderStatusComponentsKt.StatusIndicator with them and the Composer passed as the first
 * argument, returning Unit.
 */
package app.orderflow;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi;

public final class OrderListItemDelegate implements Function2 {
    public final OrderUi order;

    public OrderListItemDelegate(int flags, OrderUi order, FilterType colors, boolean selected) {
        this.order = order;
        this.selected = selected;
        this.colors = colors;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Selected goes before colors here, unlike the constructor. Bit 0 is set before
        // updateChangedFlags, so flags 4 becomes 5 and flags 5 stays 5.
        OrderStatusComponentsKt.StatusIndicator(this.order, this.selected, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    public final FilterType colors;
    public final int flags;
    public final boolean selected;
}
