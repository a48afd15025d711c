package app.search

import app.core2.MoscowDate

/**
 * One stored search query, keyed by id and stamped with a MoscowDate.
 */
data class SearchHistoryItem(
    val id: Int,
    val query: String,
    val date: MoscowDate
)
