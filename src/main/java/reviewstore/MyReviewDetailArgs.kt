/*
 * Reads the my-review detail screen's arguments from a navigation Bundle and fails if "data" is
 * absent or null.
 */
package reviewstore

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.galtano.mobile.ui.featureScreens.myreviewdetail.model.MyReviewDetailArgs as MyReviewDetails

/**
 * Navigation arguments of the my-review detail screen: the review details that MyReviewDetailAction
 * puts under the "data" key.
 */
data class MyReviewDetailArgs(val details: MyReviewDetails) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyReviewDetailArgs {
            // The app's class loader lets getParcelable rebuild the argument class.
            bundle.classLoader = MyReviewDetailArgs::class.java.classLoader
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            // The untyped getParcelable is deprecated on newer API levels, hence the suppression;
            // a stored null throws below.
            @Suppress("DEPRECATION")
            val details = bundle.getParcelable<MyReviewDetails>("data")
                ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            return MyReviewDetailArgs(details)
        }
    }
}
