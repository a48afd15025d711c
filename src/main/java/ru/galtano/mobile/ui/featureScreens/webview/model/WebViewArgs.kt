/*
 * Carries a web page's url and title between Android components as a Parcelable. writeToParcel
 * writes the two strings in the same order that createFromParcel reads them back.
 */
package ru.galtano.mobile.ui.featureScreens.webview.model

import android.os.Parcel
import android.os.Parcelable

class WebViewArgs(
    val url: String,
    val title: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<WebViewArgs> {

        /**
         * The reads must follow writeToParcel's order, url then title, or the two fields come back
         * swapped.
         */
        override fun createFromParcel(parcel: Parcel): WebViewArgs {
            return WebViewArgs(
                url = parcel.readString()!!,
                title = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WebViewArgs?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.url)
        dest.writeString(this.title)
    }
}
