package velsavan;

/**
 * Injects the fragment's fields; the fragment component implements it.
 */
public interface VelsaVanInjector {
    void inject(ru.galtano.mobile.ui.featureScreens.debug.velsaVan.VelsaVanFragment fragment);
}
