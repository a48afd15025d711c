package sellario;

/**
 * Injects the fragment's fields; the fragment component implements it.
 */
public interface SellaRioFragmentInjector {
    void inject(ru.galtano.mobile.ui.featureScreens.sellaRio.SellaRioFragment fragment);
}
