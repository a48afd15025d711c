package orderlist;

/**
 * Injects the fragment's fields; the fragment component implements it.
 */
public interface OrdersListFragmentComponent {
    void inject(ru.galtano.mobile.ui.featureScreens.orderlist.OrdersListFragment fragment);
}
