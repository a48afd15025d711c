package listeners;

/**
 * The interface the generated view-model factories and DI modules implement (AboutAppViewModelFactory and
 * the module classes next to the screens). The minified build kept none of its methods, so it is a
 * marker: nothing calls through it.
 */
public interface ChromeTabListener {
}
