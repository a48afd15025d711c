/*
 * Two event variants carry either a filter list or a paging state of promo cards.
 */
package constructor.nav

import app.promo2.PromoCard
import paging2.PagingState

internal sealed class PromoConstructorEvent
{
	internal class ListLoaded(
		val items: List<Filter>,
	): PromoConstructorEvent()

	internal class PagingLoaded(
		val pagingState: PagingState<PromoCard>,
	): PromoConstructorEvent()
}
