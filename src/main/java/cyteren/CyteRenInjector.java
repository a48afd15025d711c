package cyteren;

/**
 * Injects the fragment's fields; the fragment component implements it.
 */
public interface CyteRenInjector {
    void inject(ru.galtano.mobile.ui.featureScreens.cyteRen.CyteRenFragment fragment);
}
