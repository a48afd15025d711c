/*
 * Declares one callback that receives a PromoDetailFragment to bind.
 */
package promo.detail;

import ru.galtano.mobile.ui.featureScreens.promodetail.PromoDetailFragment;

public interface PromoDetailListener {
    void bindFragment(final PromoDetailFragment fragment);
}
