/*
 * Declares one callback that receives a ProductCardFragment to bind.
 */
package app.productcard;

import ru.galtano.mobile.ui.featureScreens.product.ProductCardFragment;

public interface ProductCardBinder {
    void bind(ProductCardFragment fragment);
}
