/*
 * Reads the preorder screen's arguments out of a navigation Bundle; fromBundle throws
 * IllegalArgumentException when "data" is absent or null.
 */
package ru.galtano.mobile.ui.featureScreens.preoder

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs

/**
 * Navigation arguments of the preorder screen: the PreorderArgs that PreorderAction puts under
 * "data".
 */
data class PreorderFragmentArgs(val data: PreorderArgs) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreorderFragmentArgs {
            // Set first so getParcelable can load PreorderArgs with the app's class loader.
            bundle.classLoader = PreorderFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            // A key present but holding null throws the second message, not the missing-key one.
            @Suppress("DEPRECATION")
            val data = bundle.getParcelable<PreorderArgs>("data")
                ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            return PreorderFragmentArgs(data)
        }
    }
}
