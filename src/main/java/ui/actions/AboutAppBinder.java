/*
 * A single-method contract that receives an AboutAppFragment to bind.
 */
package ui.actions;

import ru.galtano.mobile.ui.featureScreens.aboutApp.AboutAppFragment;

public interface AboutAppBinder {
    void bind(AboutAppFragment fragment);
}
