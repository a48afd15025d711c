package app.callbacks;

/**
 * Injects the fragment's fields; the fragment component implements it.
 */
public interface CatalogComponent {
    void injectCatalogFragment(ru.galtano.mobile.ui.featureScreens.catalog.CatalogFragment fragment);
}
