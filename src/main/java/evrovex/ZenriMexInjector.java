package evrovex;

/**
 * Injects the fragment's fields; the fragment component implements it.
 */
public interface ZenriMexInjector {
    void inject(ru.galtano.mobile.ui.featureScreens.zenrimex.ZenriMexFragment fragment);
}
