/*
 * Declares one callback that receives a SearchResultFragment to act on.
 */
package app.catalog.ui;

import ru.galtano.mobile.ui.featureScreens.searchresult.SearchResultFragment;

public interface FragmentNavigator {
    void showSearchResult(SearchResultFragment searchResultFragment);
}
