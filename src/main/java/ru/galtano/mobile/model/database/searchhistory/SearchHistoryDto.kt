/*
 * Row shape for a search history entry; id is nullable.
 */
package ru.galtano.mobile.model.database.searchhistory

import app.core2.MoscowDate

data class SearchHistoryDto(
    val id: Int?,
    val query: String,
    val date: MoscowDate,
)
