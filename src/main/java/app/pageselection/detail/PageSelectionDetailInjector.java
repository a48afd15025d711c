/*
 * Declares one method that receives a PageSelectionDetailFragment in order to inject into it.
 */
package app.pageselection.detail;

import ru.galtano.mobile.ui.featureScreens.pageSelectionDetail.PageSelectionDetailFragment;

public interface PageSelectionDetailInjector {
    void inject(PageSelectionDetailFragment p0);
}
