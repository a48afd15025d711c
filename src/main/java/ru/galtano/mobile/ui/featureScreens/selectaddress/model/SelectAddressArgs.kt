/*
 * Parcelable screen arguments that carry the starting search query and a SelectAddressFrom value.
 */
package ru.galtano.mobile.ui.featureScreens.selectaddress.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SelectAddressArgs(
    val query: String,
    val from: SelectAddressFrom,
) : Parcelable
