/*
 * Packages a GalleryScreenArgs value as a navigation request for the global gallery screen action.
 * Equality and hashing come from the data class, so two actions built from equal args compare
 * equal.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.galleryScreen.model.GalleryScreenArgs

data class GalleryNavAction(val data: GalleryScreenArgs) : NavDirections {
    override val actionId = R.id.action_global_nav_gallery_screen
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // When the args class implements both interfaces, Parcelable wins, because this branch
            // is tested first.
            if (Parcelable::class.java.isAssignableFrom(GalleryScreenArgs::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(GalleryScreenArgs::class.java)) {
                    throw UnsupportedOperationException(GalleryScreenArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("data", this.data as Serializable)
            }
            return result
        }

    override fun toString(): String = "ActionGlobalGalleryScreen(data=" + this.data + ")"
}
