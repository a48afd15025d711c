/*
 * Single-method callback that receives a PageSelectionListFragment; implementers choose what to do
 * with it.
 */
package app.ui.lambdas;

import ru.galtano.mobile.ui.featureScreens.pageSelectionList.PageSelectionListFragment;

public interface PageSelectionListener {
    void onPageSelected(PageSelectionListFragment fragment);
}
