/*
 * Describes a navigation from the product screen to the write-review screen that carries one
 * WriteReviewArgs value. Each read of arguments builds a new Bundle and places the value under the
 * key "data", choosing Parcelable before Serializable, paired with a fixed action id.
 */
package app.productcard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.writereview.model.WriteReviewArgs

data class ActionFromProductToWriteReview(
    val data: WriteReviewArgs,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_from_product_to_write_review

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(WriteReviewArgs::class.java)) {
                bundle.putParcelable("data", data as Parcelable)
            } else {
                // Reached only when the class is not Parcelable; a class that is also not
                // Serializable makes reading arguments throw UnsupportedOperationException.
                if (!Serializable::class.java.isAssignableFrom(WriteReviewArgs::class.java)) {
                    throw UnsupportedOperationException(WriteReviewArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable("data", data as Serializable)
            }
            return bundle
        }
}
