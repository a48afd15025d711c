package cardpayment

import app.navigation.SavedCardUi
import app.payment.CardData

/** Saved cards as list rows, none selected and none being deleted. */
fun List<CardData>.toSavedCardUiList(): List<SavedCardUi> =
    map { SavedCardUi(token = it, isSelected = false, isDeleteLoading = false) }
