/*
 * Describes a navigation that opens the full-review bottom sheet for one ReviewUiModel. Each read
 * of arguments builds a new Bundle with the model under the key "review", as Parcelable if
 * possible and otherwise as Serializable.
 */
package app.productcard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

data class ActionShowFullReviewBottomSheet(
    val review: ReviewUiModel
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_show_full_review_bottom_sheet

    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ReviewUiModel::class.java)) {
                result.putParcelable("review", review as Parcelable)
            } else {
                // Only a class that is neither Parcelable nor Serializable reaches this throw, so
                // it fails when arguments is read, not when the object is built.
                if (!Serializable::class.java.isAssignableFrom(ReviewUiModel::class.java)) {
                    throw UnsupportedOperationException(ReviewUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("review", review as Serializable)
            }
            return result
        }
}
