/*
 * Holds the navigation arguments for the product screen: one required ProductScreenArgs, read from
 * a Bundle under the key data.
 */
package app.product2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.galtano.mobile.ui.featureScreens.productScreen.feature.models.ProductScreenArgs

data class ProductScreenFragmentArgs(
  val data: ProductScreenArgs,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductScreenFragmentArgs {
      // Sets the class loader before reading, so the bundle can rebuild the app's own argument
      // class.
      bundle.setClassLoader(ProductScreenFragmentArgs::class.java.classLoader)
      val data: ProductScreenArgs?
      if (bundle.containsKey("data")) {
        // The argument type must be Parcelable or Serializable; otherwise an
        // UnsupportedOperationException is thrown before anything is read.
        if (Parcelable::class.java.isAssignableFrom(ProductScreenArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductScreenArgs::class.java)) {
          data = bundle.get("data") as ProductScreenArgs?
        } else {
          throw UnsupportedOperationException(ProductScreenArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present with a null value and a missing key both end in IllegalArgumentException,
        // so a returned instance always holds non-null data.
        if (data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return ProductScreenFragmentArgs(data)
    }
  }
}
