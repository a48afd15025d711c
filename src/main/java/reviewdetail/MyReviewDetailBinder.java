package reviewdetail;

/**
 * Injects the fragment's fields; the fragment component implements it.
 */
public interface MyReviewDetailBinder {
    void attachFragment(ru.galtano.mobile.ui.featureScreens.myreviewdetail.MyReviewDetailFragment fragment);
}
