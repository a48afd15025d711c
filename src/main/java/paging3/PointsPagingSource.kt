/*
 * Loads pages of promo entries for Paging 3, from the constructor promotions call when remote is
 * true and from the promo sale list otherwise. Each item is wrapped in the matching PromoEntry
 * subtype. Keys are page numbers starting at 1, and any thrown error becomes a LoadResult.Error.
 */
package paging3

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.dashboard.model.PromoEntry
import app.errors.DefaultErrorParser
import app.network.HttpErrorMapper
import app.products3.FavoriteProductActions

class PointsPagingSource(
    val interactor: FavoriteProductActions,
    val remote: Boolean,
) : PagingSource<Int, PromoEntry>() {

    /**
     * Returning null makes every refresh start again from page 1, not from near the last position
     * viewed.
     */
    override fun getRefreshKey(state: PagingState<Int, PromoEntry>): Int? = null

    override suspend fun load(
        params: PagingSource.LoadParams<Int>,
    ): PagingSource.LoadResult<Int, PromoEntry> {
        // The first load has no key, so it asks for page 1.
        val page = params.key ?: 1
        val pageSize = params.loadSize

        return try {

            val items: List<PromoEntry>
            val totalPages:Int
            if (remote) {
                val response = interactor.navigator.fetchConstructorPromotions(
                    4,
                    page = page,
                    perPage = pageSize,
                    sort = null,
                    )
                items = response.items.map { PromoEntry.PlatformPromoEntry(        it) }
                totalPages = response.total
            } else {
                val response = interactor.navigator.fetchPromoSaleList(page = page, pageSize = pageSize)
                items =response.items. map { PromoEntry.StorePromoEntry(it) }
                totalPages = response.totalPages
            }
            val prevKey = if (page == 1) null else page - 1

            // A next key exists only while the page is below the total read from the response:
            // page 3 of 3 gives null, and appending stops.
            val nextKey = if (page < totalPages) page + 1 else null

            PagingSource.LoadResult.Page(
                data = items,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Throwable) {
            val err = HttpErrorMapper.toApiError(e, DefaultErrorParser)

            PagingSource.LoadResult.Error(err)

        }
    }
}
