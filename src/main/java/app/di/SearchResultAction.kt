/*
 * Sends a search query string to the search result destination. Each read of arguments puts it
 * under "query" in a new Bundle, and equality and hashing compare the query alone.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.galtano.mobile.R

class SearchResultAction(
    val query: String
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_search_result

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // An empty query is stored as given, with no check.
            result.putString("query", this.query)
            return result
        }

    override fun hashCode(): Int {
        return query.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchResultAction) return false

        if (query != other.query) return false

        return true
    }

    override fun toString(): String = "ActionGlobalSearchResult(query=$query)"
}
