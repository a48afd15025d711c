/*
 * A page request's outcome: a ParsedError, or the requested page number with its result.
 */
package paging2

import app.errors.ParsedError

sealed class PagingResult<out Item> {
    data class Error(val error: ParsedError) : PagingResult<Nothing>()
    data class Success<Item>(val requestPage: Int, val result: PagingRequestResult<Item>) : PagingResult<Item>()
}
