/*
 * Contract through which a MatchFilterFragment is handed to an implementer to show.
 */
package app.cysatec.ui;

import ru.galtano.mobile.ui.featureScreens.filters.match.MatchFilterFragment;

public interface MatchFilterView {
    void showMatchFilter(MatchFilterFragment matchFilterFragment);
}
