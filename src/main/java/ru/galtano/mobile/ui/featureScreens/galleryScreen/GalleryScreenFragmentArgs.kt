/*
 * Rebuilds the gallery screen's arguments from a navigation Bundle, throwing rather than returning
 * an object without "data".
 */
package ru.galtano.mobile.ui.featureScreens.galleryScreen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.galtano.mobile.ui.featureScreens.galleryScreen.model.GalleryScreenArgs

/** The gallery screen's navigation arguments: the [GalleryScreenArgs] that the gallery actions put under "data". */
public data class GalleryScreenFragmentArgs(
  public val args: GalleryScreenArgs,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GalleryScreenFragmentArgs {
      // Must come before the read so the Bundle can unparcel the app's classes.
      bundle.setClassLoader(GalleryScreenFragmentArgs::class.java.classLoader)
      val __args : GalleryScreenArgs?
      if (bundle.containsKey("data")) {
        // Checks the declared class, not the stored value, so the outcome is the same on every
        // call.
        if (Parcelable::class.java.isAssignableFrom(GalleryScreenArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(GalleryScreenArgs::class.java)) {
          __args = bundle.get("data") as GalleryScreenArgs?
        } else {
          throw UnsupportedOperationException(GalleryScreenArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key stored with a null value passes containsKey and is rejected only here.
        if (__args == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      // Only reached with a non-null GalleryScreenArgs.
      return GalleryScreenFragmentArgs(__args)
    }
  }
}
