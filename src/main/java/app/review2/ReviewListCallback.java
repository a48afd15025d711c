/*
 * Declares a single callback that receives a ReviewListFragment to bind.
 */
package app.review2;

import ru.galtano.mobile.ui.featureScreens.reviewlist.ReviewListFragment;

public interface ReviewListCallback {
    void bindFragment(ReviewListFragment reviewListFragment);
}
