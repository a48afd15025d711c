/*
 * Callback through which a LadderFilterFragment is handed over to be shown.
 */
package app.composable.lambdas;

import ru.galtano.mobile.ui.featureScreens.filters.ladder.LadderFilterFragment;

public interface LadderFilterCallback {
    void showLadderFilter(LadderFilterFragment fragment);
}
