/*
 * Parcelable result that pairs a chosen AddressDomain with a SelectAddressFrom value, so both can
 * travel together in a Bundle.
 */
package ru.galtano.mobile.ui.featureScreens.selectaddress.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.galtano.mobile.domain.address_search.model.AddressDomain

@Parcelize
class SelectAddressResult(
    val from: SelectAddressFrom,
    val address: AddressDomain,
) : Parcelable
