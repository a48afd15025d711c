/*
 * Wraps a MyReviewDetailArgs value as a navigation action from the reviews list to the review
 * detail screen. The args go into a Bundle under the key "data": as Parcelable when the args class
 * implements it, otherwise as Serializable. Equality and hashing depend only on args, so two
 * actions built from equal args compare equal.
 */
package app.reviewlist.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.myreviewdetail.model.MyReviewDetailArgs

class MyReviewDetailAction(val args: MyReviewDetailArgs) : NavDirections {
    override val actionId: Int
        get() = R.id.action_myReviewsList_to_myReviewDetail

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable is checked first, so a class that implements both interfaces is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(MyReviewDetailArgs::class.java)) {
                bundle.putParcelable("data", args as Parcelable)
                return bundle
            }
            if (!Serializable::class.java.isAssignableFrom(MyReviewDetailArgs::class.java)) {
                throw UnsupportedOperationException(
                    MyReviewDetailArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("data", args as Serializable)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MyReviewDetailAction) {
            return false
        }
        if (args != other.args) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = args.hashCode()

    override fun toString(): String = "ActionFromMyreviewlistToMyreviewdetail(data=$args)"
}
