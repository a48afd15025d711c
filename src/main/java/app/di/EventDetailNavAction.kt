/*
 * Packages an EventPageArgs value as a navigation request for the global event detail action; each
 * read of arguments builds a new Bundle.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.event.page.feature.model.EventPageArgs

data class EventDetailNavAction(val data: EventPageArgs) : NavDirections {
    override val actionId = R.id.action_global_nav_event_detail
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(EventPageArgs::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else {
                // Reached only when EventPageArgs is not Parcelable; if it is not Serializable
                // either, reading arguments throws instead of returning a Bundle.
                if (!Serializable::class.java.isAssignableFrom(EventPageArgs::class.java)) {
                    throw UnsupportedOperationException(EventPageArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("data", this.data as Serializable)
            }
            return result
        }

    /**
     * The label is ActionGlobalEventDetail, not the class name.
     */
    override fun toString(): String = "ActionGlobalEventDetail(data=" + this.data + ")"
}
