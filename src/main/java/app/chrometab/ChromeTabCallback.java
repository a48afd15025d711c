/*
 * Callback interface with one method that receives a ChromeTabFragment through bindTab.
 */
package app.chrometab;

import ru.galtano.mobile.ui.featureScreens.chrometab.ChromeTabFragment;

public interface ChromeTabCallback {
    void bindTab(ChromeTabFragment fragment);
}
