/*
 * Callback contract with a single method that receives a ProductScreenFragment.
 */
package app.product2;

import ru.galtano.mobile.ui.featureScreens.productScreen.ProductScreenFragment;

public interface ProductScreenCallback {
    void bindFragment(ProductScreenFragment fragment);
}
