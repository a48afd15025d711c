/*
 * Turns a navigation Bundle back into SimilarProductsFragmentArgs; the required "data" Parcelable
 * becomes args, exposed to Java as a field through @JvmField.
 */
package ru.galtano.mobile.ui.featureScreens.similarProducts

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.galtano.mobile.ui.featureScreens.similarProducts.model.SimilarProductsArgs

/** Navigation arguments of the similar-products screen: the "data" that SimilarProductsAction writes. */
data class SimilarProductsFragmentArgs(
    @JvmField val args: SimilarProductsArgs
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): SimilarProductsFragmentArgs {
            // Comes before getParcelable so SimilarProductsArgs can be unparcelled with the app's
            // loader.
            bundle.classLoader = SimilarProductsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            // Present but null is rejected here; fromBundle returns only with a non-null args.
            val args = bundle.getParcelable<SimilarProductsArgs>("data")
                ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            return SimilarProductsFragmentArgs(args)
        }
    }
}
