/*
 * Lists the screens a review list can navigate to. The gallery and write-review screens each take
 * their own argument object, while the auth screen needs no data and uses one shared instance. A
 * receiver branches on the concrete subclass.
 */
package app.reviewlist;

import ru.galtano.mobile.ui.featureScreens.galleryScreen.model.GalleryScreenArgs;
import ru.galtano.mobile.ui.featureScreens.writereview.model.WriteReviewArgs;

public abstract class ReviewNavigation {
    public static final class NavigateToGallery extends ReviewNavigation {
        public final GalleryScreenArgs args;

        public NavigateToGallery(GalleryScreenArgs galleryScreenArgs) {
            this.args = galleryScreenArgs;
        }
    }

    /**
     * equals accepts any NavToAuth, so every instance is interchangeable with the shared one, and
     * the constant hashCode agrees with that.
     */
    public static final class NavToAuth extends ReviewNavigation {
        public static final NavToAuth instance = new NavToAuth();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavToAuth)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1036513284;
        }

        @Override
        public final String toString() {
            return "NavToAuth";
        }
    }

    public static final class NavigateToWriteReview extends ReviewNavigation {
        public final WriteReviewArgs args;

        public NavigateToWriteReview(WriteReviewArgs writeReviewArgs) {
            this.args = writeReviewArgs;
        }
    }
}
