/*
 * Callback for being told that an order detail fragment was opened, receiving that fragment.
 */
package app.orderdetail;

import ru.galtano.mobile.ui.featureScreens.orderdetail.OrderDetailFragment;

public interface OrderDetailListener {
   void onOrderDetailOpened(OrderDetailFragment fragment);
}
