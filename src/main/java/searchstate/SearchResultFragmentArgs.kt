package searchstate

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the search result screen: the query put under "query" by SearchResultAction. */
data class SearchResultFragmentArgs(
    val query: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchResultFragmentArgs {
            bundle.setClassLoader(SearchResultFragmentArgs::class.java.classLoader)
            val query = requireNotNull(bundle.getString("query")) { "Required argument \"query\" is missing" }
            return SearchResultFragmentArgs(query)
        }
    }
}
