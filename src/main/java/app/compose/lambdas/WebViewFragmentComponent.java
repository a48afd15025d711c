package app.compose.lambdas;

/**
 * Injects the fragment's fields; the fragment component implements it.
 */
public interface WebViewFragmentComponent {
    void inject(ru.galtano.mobile.ui.featureScreens.webview.WebViewFragment fragment);
}
