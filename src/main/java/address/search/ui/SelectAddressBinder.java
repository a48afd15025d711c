/*
 * Single-method contract for code that receives a SelectAddressFragment to bind.
 */
package address.search.ui;

import ru.galtano.mobile.ui.featureScreens.selectaddress.SelectAddressFragment;

public interface SelectAddressBinder {
    void bind(SelectAddressFragment fragment);
}
