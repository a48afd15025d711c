package reviews

import ru.galtano.mobile.ui.featureScreens.galleryScreen.model.GalleryScreenArgs
import ru.galtano.mobile.ui.featureScreens.myreviewdetail.model.MyReviewDetailArgs

/**
 * One-shot events of the user's reviews list: open one review, or open its photos.
 */
sealed class ReviewListEvent {
    class OpenReviewDetail(val args: MyReviewDetailArgs) : ReviewListEvent()
    class OpenGallery(val args: GalleryScreenArgs) : ReviewListEvent()
}
