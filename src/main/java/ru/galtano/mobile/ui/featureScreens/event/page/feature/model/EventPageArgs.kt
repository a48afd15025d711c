/*
 * Wraps an event code for passing between screens; writeToParcel writes the code as the only
 * string, and CREATOR reads it back in the same order.
 */
package ru.galtano.mobile.ui.featureScreens.event.page.feature.model

import android.os.Parcel
import android.os.Parcelable

class EventPageArgs(val code: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
    }

    companion object {
        @JvmField

        val CREATOR: Parcelable.Creator<EventPageArgs> = object : Parcelable.Creator<EventPageArgs> {
            // A parcel without a readable string makes the !! throw rather than create args with a
            // null code.
            override fun createFromParcel(source: Parcel) = EventPageArgs(
                source.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<EventPageArgs?>(size)
        }
    }
}
