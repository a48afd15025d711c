package reservationmap

import android.os.Bundle
import androidx.navigation.NavDirections
import com.notissimus.bukvoed.android.R
import ru.galtano.mobile.ui.featureScreens.reservation.model.ReservationArgs

/**
 * From the reservation map to the reservation form (action_reservation, reservationFragment),
 * with [args] under "data" as ReservationFragmentArgs reads them.
 */
class ReservationDirection(
    val args: ReservationArgs,
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_reservation

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("data", args) }
}
