/*
 * Defines a single method that hands a MyReviewsListFragment to an implementation.
 */
package app.reviewlist.ui2;

import ru.galtano.mobile.ui.featureScreens.myreviewslist.MyReviewsListFragment;

public interface MyReviewsListBinder {
    void attachFragment(MyReviewsListFragment fragment);
}
