package promoconstructorlist;

/**
 * Injects the fragment's fields; the fragment component implements it.
 */
public interface PromoConstructorListCallback {
    void bindFragment(ru.galtano.mobile.ui.featureScreens.promoConstructorList.PromoConstructorListFragment fragment);
}
