/*
 * Wraps each paging request result in a success result tagged with the page index fixed at
 * construction.
 */
package paging

import paging2.PagingRequestResult
import paging2.PagingResult

class IndexedMapper(
    val index: Int
) : Function1<PagingRequestResult<Any?>, PagingResult<Any?>> {


    override fun invoke(p1: PagingRequestResult<Any?>): PagingResult<Any?> = PagingResult.Success(index, (p1))

}
