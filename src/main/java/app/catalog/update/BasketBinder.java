/*
 * Single-method contract for code that is handed a BasketFragment through bind.
 */
package app.catalog.update;

import ru.galtano.mobile.ui.featureScreens.basket.BasketFragment;

public interface BasketBinder {
    void bind(BasketFragment basketFragment);
}
