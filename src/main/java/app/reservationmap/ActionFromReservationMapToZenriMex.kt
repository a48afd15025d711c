/*
 * Builds the navigation action from the reservation map to the ZenriMex screen, putting the
 * optional argument into a bundle under the key "data".
 */
package app.reservationmap

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.zenrimex.models.ZenriMexArgs

data class ActionFromReservationMapToZenriMex(
    val data: ZenriMexArgs? = null,
) : NavDirections {
    override val actionId: Int = R.id.actionFromReservationMapToZenriMex

    override val arguments: Bundle
        @Suppress("DEPRECATION")
        get() {
            val bundle = Bundle()
            // The check is on the class, not the value, so a null data is still stored; if the
            // class is neither Parcelable nor Serializable, the bundle stays empty.
            if (Parcelable::class.java.isAssignableFrom(ZenriMexArgs::class.java)) {
                bundle.putParcelable("data", this.data as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ZenriMexArgs::class.java)) {
                bundle.putSerializable("data", this.data as Serializable?)
            }

            return bundle
        }
}
