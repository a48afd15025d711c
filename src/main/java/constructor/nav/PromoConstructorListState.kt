/*
 * Pairs paged promo cards with filters and supplies an empty default.
 */
package constructor.nav

import app.promo2.PromoCard
import paging2.PagingState

internal data class PromoConstructorListState(
	val paging: PagingState<PromoCard>,
	val filters: List<Filter>,
)
{
	internal companion object
	{
		internal val DEFAULT: PromoConstructorListState = PromoConstructorListState(
			paging = PagingState.Empty,
			filters = Filter.FilterType.entries.map { Filter(isChecked = it == Filter.FilterType.ALL, type = it) }
		)
	}
}
