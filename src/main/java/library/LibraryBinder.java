package library;

/**
 * Injects the fragment's fields; the fragment component implements it.
 */
public interface LibraryBinder {
    void attachFragment(ru.galtano.mobile.ui.featureScreens.library.LibraryFragment fragment);
}
