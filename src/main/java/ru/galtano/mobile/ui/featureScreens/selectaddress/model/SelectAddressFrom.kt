/*
 * Parcelable two-value enum, so it can travel inside a Bundle or screen arguments.
 */
package ru.galtano.mobile.ui.featureScreens.selectaddress.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class SelectAddressFrom : Parcelable {
    COURIER,
    RUSSIAN_MAIL,
}
