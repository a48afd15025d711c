package similarproducts;

/**
 * Injects the fragment's fields; the fragment component implements it.
 */
public interface SimilarProductsInjector {
    void inject(ru.galtano.mobile.ui.featureScreens.similarProducts.SimilarProductsFragment fragment);
}
