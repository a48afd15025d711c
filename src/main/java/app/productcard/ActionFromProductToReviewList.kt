/*
 * Describes a navigation from the product screen to the review list that carries one
 * ReviewListArgs value. The destination id comes from a fixed resource. Each read of arguments
 * builds a new Bundle, storing the value under the key "data" as Parcelable when the class allows
 * it, or else as Serializable.
 */
package app.productcard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewListArgs

data class ActionFromProductToReviewList(
    val data: ReviewListArgs
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_from_product_to_review_list

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a class implementing both is stored as Parcelable. A
            // class implementing neither makes the getter throw instead of returning a Bundle.
            if (Parcelable::class.java.isAssignableFrom(ReviewListArgs::class.java)) {
                result.putParcelable("data", data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReviewListArgs::class.java)) {
                result.putSerializable("data", data as Serializable)
            } else {
                throw UnsupportedOperationException(ReviewListArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
