package searchsuggestions;

/**
 * Injects the fragment's fields; the fragment component implements it.
 */
public interface SearchSuggestionsEntryPoint {
    void injectFragment(ru.galtano.mobile.ui.featureScreens.searchsuggestions.SearchSuggestionsFragment fragment);
}
