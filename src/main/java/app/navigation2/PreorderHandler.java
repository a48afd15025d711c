/*
 * Declares one callback that receives the PreorderFragment to attach to.
 */
package app.navigation2;

import ru.galtano.mobile.ui.featureScreens.preoder.PreorderFragment;

public interface PreorderHandler {
    void attachTo(PreorderFragment fragment);
}
