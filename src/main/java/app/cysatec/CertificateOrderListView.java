/*
 * Single-method contract through which a CertificateOrderListFragment is handed to an implementer
 * for display.
 */
package app.cysatec;

import ru.galtano.mobile.ui.featureScreens.certificateOrderList.CertificateOrderListFragment;

public interface CertificateOrderListView {
    void showCysaTec(CertificateOrderListFragment certificateOrderListFragment);
}
