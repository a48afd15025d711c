/*
 * Reads the filters screen's single navigation argument, requesterId, from a Bundle.
 */
package app.galtano.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs
import helpers.ArgumentsChecker

/** Аргументы навигации с RequesterId в экран фильтров */
data class FiltersFragmentArgs(
    /** Ид запросившего */
    @JvmField val requesterId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FiltersFragmentArgs {
            val requesterId: String?
            if (ArgumentsChecker.containsArgument(bundle, "bundle", FiltersFragmentArgs::class.java, "requesterId")) {
                requesterId = bundle.getString("requesterId")
                if (requesterId == null) {
                    throw IllegalArgumentException("Argument \"requesterId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requesterId\" is missing and does not have an android:defaultValue")
            }

            return FiltersFragmentArgs(requesterId)
        }
    }
}
