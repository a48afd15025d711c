/*
 * Reads the full-review sheet's arguments back from a navigation Bundle. fromBundle returns a
 * value only when a non-null ReviewUiModel sits under "review" and throws IllegalArgumentException
 * otherwise.
 */
package app.reviewsheet

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

/**
 * Navigation arguments of the full review sheet: the review that ActionShowFullReviewBottomSheet
 * puts under the "review" key.
 */
data class FullReviewBottomSheetArgs(val review: ReviewUiModel) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FullReviewBottomSheetArgs {
            // Set first so getParcelable can find the ReviewUiModel class while unparcelling.
            bundle.classLoader = FullReviewBottomSheetArgs::class.java.classLoader
            if (!bundle.containsKey("review")) {
                throw IllegalArgumentException("Required argument \"review\" is missing and does not have an android:defaultValue")
            }
            // The untyped getParcelable(String) overload is deprecated, hence the suppression.
            @Suppress("DEPRECATION")
            val review = bundle.getParcelable<ReviewUiModel>("review")
                ?: throw IllegalArgumentException("Argument \"review\" is marked as non-null but was passed a null value.")
            return FullReviewBottomSheetArgs(review)
        }
    }
}
