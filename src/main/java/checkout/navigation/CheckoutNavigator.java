/*
 * Declares one hook that binds a CheckoutFragment.
 */
package checkout.navigation;

import ru.galtano.mobile.ui.featureScreens.checkout.CheckoutFragment;

public interface CheckoutNavigator {
    void bindFragment(CheckoutFragment checkoutFragment);
}
