package writereview;

/**
 * Injects the fragment's fields; the fragment component implements it.
 */
public interface WriteReviewFragmentComponent {
    void inject(ru.galtano.mobile.ui.featureScreens.writereview.WriteReviewFragment fragment);
}
