package app.search

import app.core2.MoscowDate
import ru.galtano.mobile.model.database.searchhistory.SearchHistoryDto

/**
 * One stored search query, keyed by id and stamped with a MoscowDate.
 */
data class SearchHistoryItem(
    val id: Int,
    val query: String,
    val date: MoscowDate
)

/** A row without an id or with a blank query is not shown (null). */
fun SearchHistoryDto.toSearchHistoryItem(): SearchHistoryItem? = id?.let { id ->
    SearchHistoryItem(id, query.takeIf { it.isNotBlank() } ?: return null, date)
}
