package app.review2

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewListArgs

/**
 * Navigation arguments of the product review list: the product and review count that
 * ActionFromProductToReviewList puts under the "data" key.
 */
data class ReviewListFragmentArgs(val args: ReviewListArgs) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewListFragmentArgs {
            bundle.classLoader = ReviewListFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val args = bundle.getParcelable<ReviewListArgs>("data")
                ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            return ReviewListFragmentArgs(args)
        }
    }
}
