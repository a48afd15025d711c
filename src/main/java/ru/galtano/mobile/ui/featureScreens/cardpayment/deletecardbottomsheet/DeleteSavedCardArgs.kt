/*
 * Parcelable holder, generated by @Parcelize, for a saved card's id, CardType and lastFour text.
 */
package ru.galtano.mobile.ui.featureScreens.cardpayment.deletecardbottomsheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.quasavia.sdk.card.CardType

@Parcelize
class DeleteSavedCardArgs(
    val id: String,
    val cardType: CardType,
    val lastFour: String,
) : Parcelable
