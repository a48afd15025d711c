package app.callbacks;

/**
 * Injects the fragment's fields; the fragment component implements it.
 */
public interface CatalogSectionComponent {
    void injectCatalogSectionFragment(ru.galtano.mobile.ui.featureScreens.catalog.CatalogSectionFragment fragment);
}
