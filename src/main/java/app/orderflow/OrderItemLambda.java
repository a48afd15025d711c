package app.orderflow;

import Al.y_2;
import Yd.n_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi;

/**
 * Captures the arguments of OrderStatusComponents.OrderItem so it can be called again with only a
 * composer.
 */
public final class OrderItemLambda implements n_2 {
    public final OrderUi order;

    public OrderItemLambda(int flags, OrderUi order, OrderCardColors colors, boolean selected) {
        this.order = order;
        this.colors = colors;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a Number, or the casts throw
        // ClassCastException.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        OrderStatusComponents.OrderItem(y_2.r(1), composer, this.order, this.colors, this.selected);
        return Unit.INSTANCE;
    }

    public final OrderCardColors colors;
    public final boolean selected;
}
