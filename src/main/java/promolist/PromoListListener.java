package promolist;

/**
 * Injects the fragment's fields; the fragment component implements it.
 */
public interface PromoListListener {
    void bindFragment(ru.galtano.mobile.ui.featureScreens.promolist.PromoListFragment fragment);
}
