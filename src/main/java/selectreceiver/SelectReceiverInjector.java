package selectreceiver;

/**
 * Injects the fragment's fields; the fragment component implements it.
 */
public interface SelectReceiverInjector {
    void inject(ru.galtano.mobile.ui.featureScreens.selectreceiver.SelectReceiverFragment fragment);
}
