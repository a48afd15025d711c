package selectdelivery;

/**
 * Injects the fragment's fields; the fragment component implements it.
 */
public interface SelectDeliveryBinder {
    void bind(ru.galtano.mobile.ui.featureScreens.selectdelivery.SelectDeliveryFragment fragment);
}
