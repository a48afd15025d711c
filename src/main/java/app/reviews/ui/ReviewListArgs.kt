/*
 * Rebuilds the my-review detail arguments from a navigation Bundle. It throws
 * IllegalArgumentException when the "data" entry is absent or holds null.
 */
package app.reviews.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.galtano.mobile.ui.featureScreens.myreviewdetail.model.MyReviewDetailArgs

/**
 * Navigation arguments of the my-review detail screen: the review that MyReviewDetailAction puts
 * under the "data" key.
 */
data class ReviewListArgs(val data: MyReviewDetailArgs) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewListArgs {
            // The class loader is set before reading so the Parcelable MyReviewDetailArgs can be
            // unparcelled.
            bundle.classLoader = ReviewListArgs::class.java.classLoader
            // A missing key and a key holding null are told apart and get separate messages.
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val data = bundle.getParcelable<MyReviewDetailArgs>("data")
                ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            return ReviewListArgs(data)
        }
    }
}
