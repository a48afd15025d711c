/*
 * Carries a list of link strings between screens as a Parcelable, writing them as one string list
 * and reading them back through the CREATOR companion in the same order.
 */
package ru.galtano.mobile.ui.featureScreens.certificateZenriMex.additional

import android.os.Parcel
import android.os.Parcelable

class CertificateShareLinksArgs(
    val links: List<String>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(links)
    }

    companion object CREATOR : Parcelable.Creator<CertificateShareLinksArgs> {
        /**
         * Rebuilds the list written by writeStringList; the non-null assertion throws if the
         * parcel yields a null list.
         */
        override fun createFromParcel(parcel: Parcel): CertificateShareLinksArgs =
            CertificateShareLinksArgs(parcel.createStringArrayList()!!)

        override fun newArray(size: Int): Array<CertificateShareLinksArgs?> = arrayOfNulls(size)
    }
}
