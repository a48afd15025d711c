/*
 * Carries a path string and a count as a Parcelable so constructor arguments can pass through
 * Android bundles.
 */
package ru.galtano.mobile.ui.featureScreens.constructor.model

import android.os.Parcel
import android.os.Parcelable

class ConstructorArgs(val path: String, val count: Int) : Parcelable {
    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(path)
        writeInt(count)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConstructorArgs> {
            override fun createFromParcel(source: Parcel): ConstructorArgs {
                // Reads path then count, matching writeToParcel's order; a null path fails the !!
                // and throws.
                return ConstructorArgs(
                    path = source.readString()!!,
                    count = source.readInt()
                )
            }

            override fun newArray(size: Int): Array<ConstructorArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
