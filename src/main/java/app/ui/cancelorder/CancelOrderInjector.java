/*
 * Declares one method that receives a CancelOrderFragment in order to inject into it.
 */
package app.ui.cancelorder;

import ru.galtano.mobile.ui.featureScreens.cancelorder.CancelOrderFragment;

public interface CancelOrderInjector {
    void inject(CancelOrderFragment p0);
}
