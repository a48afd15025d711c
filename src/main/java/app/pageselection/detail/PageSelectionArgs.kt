/*
 * Rebuilds the page selection screen's arguments from a navigation Bundle. The one required
 * parcelable is read from the "data" key, and a missing or null value throws instead of giving a
 * default.
 */
package app.pageselection.detail

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.galtano.mobile.ui.featureScreens.pageSelectionDetail.model.PageSelectionDetailArgs

/**
 * Navigation arguments of the page selection screen: the selection the navigation actions put
 * under the "data" key.
 */
data class PageSelectionArgs(val pageSelection: PageSelectionDetailArgs) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PageSelectionArgs {
            // The class loader is set before reading, so the parcelable's class can be found when
            // the bundle is unparcelled.
            bundle.classLoader = PageSelectionArgs::class.java.classLoader
            // A missing key and a present but null value both throw IllegalArgumentException, each
            // with its own message.
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val pageSelection = bundle.getParcelable<PageSelectionDetailArgs>("data")
                ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            return PageSelectionArgs(pageSelection)
        }
    }
}
