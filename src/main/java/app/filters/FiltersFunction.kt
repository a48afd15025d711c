/*
 * Implements a one-argument function whose behaviour is fixed by the kind passed at construction.
 * Each call casts the argument to the type that kind expects and then returns Unit, maps the
 * argument to a new value, or logs an error. Several kinds only check the type and return Unit.
 * Apart from kind there is no state, so one instance can be reused for many calls.
 */
package app.filters

import api.ApiResponse
import app.basket4.BasketAction
import app.core2.ResultState
import app.errors.ParsedError
import app.filter2.CatalogFilter
import logging.Logger
import app.range.ProductReviews
import ru.galtano.mobile.domain.filters.model.CityFilterValue
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.auth.AuthIssueResponse

// One-argument lambda bodies, selected by kind.
class FiltersFunction(val kind: Int) : (Any?) -> Any? {
    /**
     * A wrong argument type fails with ClassCastException at the first cast. Every kind outside 0
     * to 13, negatives included, falls to the last branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (this.kind) {
            0 -> {
                arg as CatalogFilter.SuggestFilter
                return Unit
            }
            1 -> {
                val reviews = arg as ProductReviews
                // Returns true exactly when Kd.t_2.e0 gives a non-null value for the review list.
                return Kd.t_2.e0(reviews.reviews) != null
            }
            2 -> {
                val result = arg as ResultState<*>
                // Loading does nothing. Failure has its throwable logged. Success is rewrapped.
                // Any other subtype throws NoWhenBranchMatchedException. Every handled case
                // returns Unit.
                if (result !is ResultState.Loading) {
                    if (result is ResultState.Failure<*>) {
                        val failure = ResultState.Failure<Any?>(result.throwable)
                        Logger.e(failure.throwable)
                    } else {
                        if (result !is ResultState.Success<*>) {
                            throw NoWhenBranchMatchedException()
                        }
                        ResultState.Success<Any?>(result.value)
                    }
                }
                return Unit
            }
            3 -> {
                val state = arg as R.z0_2
                val text = state.g.b
                val selection = state.f
                // Only the low 32 bits of f are used as an Int. For example, with those bits equal
                // to 5 and a returned index of 9, a1.h gets (0, 4). A result of -1 makes the
                // branch return null.
                val index = Dk.p_2.i((selection and 0xFFFFFFFFL).toInt(), text)
                return if (index != -1) a1.h(
                    0,
                    index - (state.f and 0xFFFFFFFFL).toInt()
                ) else null
            }
            4 -> {
                arg as a1.n_2
                return Unit
            }
            5 -> {
                return (arg as ApiResponse<*>).data as AuthIssueResponse
            }
            6 -> {
                val vector = arg as u.o_2
                val x = vector.a
                val y = vector.b
                // The raw bits of x fill the high half and the raw bits of y fill the low half.
                // The mask stops sign extension of y from overwriting the high half. For example,
                // x = 1.0f (0x3F800000) and y = -0.0f (0x80000000) pack to 0x3F80000080000000.
                val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
                return r0.c_2(packed)
            }
            7 -> {
                arg as a1.E_2
                return Unit
            }
            8 -> {
                return g1.e_2(arg as Int)
            }
            9 -> {
                arg as j0.k_2
                return Unit
            }
            10 -> {
                arg as CityFilterValue
                return Unit
            }
            11 -> {
                // The product's own changeBookmarkLoading(false) result is returned.
                return (arg as ProductDomain).changeBookmarkLoading(false)
            }
            12 -> {
                val error = arg as Throwable
                Logger.e(error)
                // The error is logged first. The cast to ParsedError then throws
                // ClassCastException for any other Throwable.
                return BasketAction.ShowCommonError(error as ParsedError)
            }
            13 -> {
                val vector = arg as u.o_2
                // Each coordinate is rounded to an Int, and negative results are clamped to 0. For
                // example, a = -0.6 rounds to -1 and becomes 0, while b = 2.5 rounds to 3, so the
                // packed value is 3.
                val roundX = Math.round(vector.a)
                val x = if (roundX < 0) 0 else roundX
                val roundY = Math.round(vector.b)
                val y = if (roundY >= 0) roundY else 0
                return j1.l_2((x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL))
            }
            else -> {
                // Calls f on the receiver with the two fixed constants S0.B_2.c_4 and S0.i_2.d.
                val receiver = arg as S0.I_2
                receiver.f(S0.B_2.c_4, S0.i_2.d)
                return Unit
            }
        }
    }
}
