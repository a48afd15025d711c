/*
 * Row shape for a product history entry; chgProductId may be null.
 */
package ru.galtano.mobile.model.database.producthistory

import app.core2.MoscowDate

data class ProductHistoryDto(
    val productId: String,
    val chgProductId: String?,
    val date: MoscowDate,
)
