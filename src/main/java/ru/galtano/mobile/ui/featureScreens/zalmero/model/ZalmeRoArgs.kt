/*
 * Parcelable argument holding one flag, written as int 1 or 0 and read back as true for any
 * non-zero int.
 */
package ru.galtano.mobile.ui.featureScreens.zalmero.model

import android.os.Parcel
import android.os.Parcelable

class ZalmeRoArgs(
    val enabled: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ZalmeRoArgs> {
            override fun createFromParcel(parcel: Parcel) = ZalmeRoArgs(parcel.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<ZalmeRoArgs>(size)
        }
    }
}
